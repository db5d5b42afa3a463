/*
 * Wraps a FrameLayout root that getRoot returns as is; it holds no child view references and has
 * no bind or inflate method.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSmsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSmsBinding(@NonNull FrameLayout rootView

    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
