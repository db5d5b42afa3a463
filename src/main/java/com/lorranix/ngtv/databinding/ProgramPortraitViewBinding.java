/*
 * Keeps just a ConstraintLayout root, returned by getRoot; with only a private constructor and no
 * factory, it exposes no child views.
 */
package com.lorranix.ngtv.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgramPortraitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProgramPortraitViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
