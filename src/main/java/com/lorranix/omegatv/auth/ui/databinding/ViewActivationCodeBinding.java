/*
 * Stores only a ConstraintLayout root and exposes no child views; getRoot returns it typed as
 * ConstraintLayout, and only this class can create an instance.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewActivationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewActivationCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
