/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a popup view, a
 * FrameLayout container, a header view, a progress bar and two catalog recycler views. inflate
 * builds the layout and passes it to bind. bind finds each child by id in a fixed order and
 * returns a binding holding all six, or throws on the first one that is absent. The fields are
 * final and set once, so a binding always refers to the view tree it was built from.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.catalog.views.ActionPopupCatalogView;
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView;
import com.lorranix.ngtv.catalog.views.HeaderCatalogView;

public final class CatalogProgramsContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionPopupCatalogView actionPopup;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HeaderCatalogView header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BaseCatalogRecyclerView firstRecycler;

    @NonNull
    public final BaseCatalogRecyclerView secondRecycler;

    private CatalogProgramsContentBinding(@NonNull ConstraintLayout rootView, @NonNull ActionPopupCatalogView actionPopup,
                                          @NonNull FrameLayout container, @NonNull HeaderCatalogView header, @NonNull ProgressBar progressBar,
                                          @NonNull BaseCatalogRecyclerView firstRecycler, @NonNull BaseCatalogRecyclerView secondRecycler) {
        this.rootView = rootView;
        this.actionPopup = actionPopup;
        this.container = container;
        this.header = header;
        this.progressBar = progressBar;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id in id before searching, so when a view is absent the exception
     * names exactly that id. If several are absent, only the first in the order v1, w1, x1, y1,
     * z1, A1 is reported.
     */
    @NonNull
    public static CatalogProgramsContentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // so all six checks share one throw site.
        missingId: {
            id = R.id.v1;
            ActionPopupCatalogView actionPopup = ViewBindings.findChildViewById(rootView, id);
            if (actionPopup == null) {
                break missingId;
            }

            id = R.id.w1;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.x1;
            HeaderCatalogView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.y1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.z1;
            BaseCatalogRecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
            if (firstRecycler == null) {
                break missingId;
            }

            id = R.id.A1;
            BaseCatalogRecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
            if (secondRecycler == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-id error.
            return new CatalogProgramsContentBinding((ConstraintLayout) rootView, actionPopup, container, header,
                    progressBar, firstRecycler, secondRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CatalogProgramsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // without adding the view. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
