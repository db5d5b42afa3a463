/*
 * Binds a layout whose root is a NestedScrollView holding a RecyclerView and an
 * InfoTechSupportWidget, both found by id in bind. There is no inflate method, so callers pass an
 * already built view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.homemenu.about.InfoTechSupportWidget;

public final class FragmentAboutAppBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final InfoTechSupportWidget infoTechSupport;

    private FragmentAboutAppBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recycler,
                                    @NonNull InfoTechSupportWidget infoTechSupport) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.infoTechSupport = infoTechSupport;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The recycler under P2 is checked before the widget under Q2, so if both are absent the error
     * names P2. The NestedScrollView cast comes only after both succeed, so a root of another type
     * raises ClassCastException.
     */
    @NonNull
    public static FragmentAboutAppBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.P2;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.Q2;
            InfoTechSupportWidget infoTechSupport = ViewBindings.findChildViewById(rootView, id);
            if (infoTechSupport == null) {
                break missingId;
            }

            return new FragmentAboutAppBinding((NestedScrollView) rootView, recycler, infoTechSupport);
        }
        // Reached only through the break, with id holding whichever lookup failed, so the message
        // names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
