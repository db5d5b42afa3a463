/*
 * Binds a layout rooted in a FrameLayout holding a button, two LinearLayouts, an icon, a progress
 * bar, a text view, a nested FrameLayout and five more text views. inflate creates the layout and
 * passes it to bind. bind checks each child by id in a fixed order and builds the binding only
 * when all are found. Of the thirteen public fields, twelve are looked-up children; the other,
 * fullscreen_error_container, is the root itself.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ErrorViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout error_layout;

    @NonNull
    public final LinearLayout lay_error_about;

    @NonNull
    public final ImageView error_icon;

    @NonNull
    public final ProgressBar error_progress;

    @NonNull
    public final FrameLayout fullscreen_error_container;

    @NonNull
    public final TextView text;

    /**
     * This is a child FrameLayout found under R4, distinct from the root view that getRoot returns
     * despite its name.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvErrorLine1;

    @NonNull
    public final TextView tvErrorLine2;

    @NonNull
    public final TextView tvErrorLine3;

    @NonNull
    public final TextView tvErrorLine4;

    private ErrorViewBinding(@NonNull FrameLayout rootView,
                             @NonNull Button button,
                             @NonNull LinearLayout error_layout,
                             @NonNull LinearLayout lay_error_about,
                             @NonNull ImageView error_icon,
                             @NonNull ProgressBar error_progress,
                             @NonNull FrameLayout fullscreen_error_container,
                             @NonNull TextView text,
                             @NonNull FrameLayout root,
                             @NonNull TextView tvError,
                             @NonNull TextView tvErrorLine1,
                             @NonNull TextView tvErrorLine2,
                             @NonNull TextView tvErrorLine3,
                             @NonNull TextView tvErrorLine4) {
        this.rootView = rootView;
        this.button = button;
        this.error_layout = error_layout;
        this.lay_error_about = lay_error_about;
        this.error_icon = error_icon;
        this.error_progress = error_progress;
        this.fullscreen_error_container = fullscreen_error_container;
        this.text = text;
        this.root = root;
        this.tvError = tvError;
        this.tvErrorLine1 = tvErrorLine1;
        this.tvErrorLine2 = tvErrorLine2;
        this.tvErrorLine3 = tvErrorLine3;
        this.tvErrorLine4 = tvErrorLine4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run C2, D2, E2, F2, G2, H2, R4, H9, I9, J9, R9, S9. id is reassigned before each
     * one, so a missing view is reported by its own id, and only the first gap in that order is
     * named.
     */
    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.C2;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.D2;
            LinearLayout error_layout = ViewBindings.findChildViewById(rootView, id);
            if (error_layout == null) {
                break missingId;
            }

            id = R.id.E2;
            LinearLayout lay_error_about = ViewBindings.findChildViewById(rootView, id);
            if (lay_error_about == null) {
                break missingId;
            }

            id = R.id.F2;
            ImageView error_icon = ViewBindings.findChildViewById(rootView, id);
            if (error_icon == null) {
                break missingId;
            }

            id = R.id.G2;
            ProgressBar error_progress = ViewBindings.findChildViewById(rootView, id);
            if (error_progress == null) {
                break missingId;
            }

            // This value comes from casting the root rather than from a lookup, so it is the same
            // object getRoot returns. Because the cast sits in the middle of the sequence, a root
            // that is not a FrameLayout throws ClassCastException before the H2 and later lookups
            // are tried.
            FrameLayout fullscreen_error_container = (FrameLayout) rootView;

            id = R.id.H2;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.R4;
            FrameLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.H9;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // tvErrorLine1 to tvErrorLine4 take I9, J9, R9 and S9 respectively; the jump from J9
            // to R9 means the line numbering cannot be read off the ids.
            id = R.id.I9;
            TextView tvErrorLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLine1 == null) {
                break missingId;
            }

            id = R.id.J9;
            TextView tvErrorLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLine2 == null) {
                break missingId;
            }

            id = R.id.R9;
            TextView tvErrorLine3 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLine3 == null) {
                break missingId;
            }

            id = R.id.S9;
            TextView tvErrorLine4 = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLine4 == null) {
                break missingId;
            }

            // The second FrameLayout cast repeats the one above on the same root, so getRoot() and
            // fullscreen_error_container refer to one view.
            return new ErrorViewBinding((FrameLayout) rootView, button, error_layout, lay_error_about,
                    error_icon, error_progress, fullscreen_error_container, text, root, tvError, tvErrorLine1,
                    tvErrorLine2, tvErrorLine3, tvErrorLine4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The local named root here is the inflated layout, not the R4 child field. It is added to
        // parent only when asked, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
