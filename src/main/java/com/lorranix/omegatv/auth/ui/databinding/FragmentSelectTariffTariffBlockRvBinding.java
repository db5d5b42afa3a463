/*
 * Wraps a ConstraintLayout root and returns it from getRoot; it looks up no child views and offers
 * no bind or inflate method of its own.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSelectTariffTariffBlockRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSelectTariffTariffBlockRvBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
