/*
 * Binds a layout rooted in a ConstraintLayout to typed fields for one LinearLayout, one
 * FrameLayout and four TextViews. inflate creates the layout and hands it to bind. bind resolves
 * each child by id in turn and builds the binding only once all six are present; otherwise it
 * throws a NullPointerException naming the absent id.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ChannelMenuPortraitViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ChannelMenuPortraitViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
                                           @NonNull FrameLayout frameLayout, @NonNull TextView firstText, @NonNull TextView secondText,
                                           @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order k2, A6, f9, g9, h9, i9, and id is updated before each one. For
     * example, if h9 and i9 are both absent, the message names h9.
     */
    @NonNull
    public static ChannelMenuPortraitViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.k2;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.A6;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // firstText through fourthText map to f9, g9, h9 and i9 in that order, so swapping ids
            // here swaps which view each field refers to.
            id = R.id.f9;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.g9;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.h9;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.i9;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout comes last, so a wrongly typed root shows up as
            // ClassCastException only once every child has been found.
            return new ChannelMenuPortraitViewBinding((ConstraintLayout) rootView, linearLayout, frameLayout,
                    firstText, secondText, thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChannelMenuPortraitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The view is inflated unattached and added by hand only when requested; a null parent
        // with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
