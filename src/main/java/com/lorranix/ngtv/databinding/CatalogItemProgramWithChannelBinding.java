/*
 * Wraps an already-inflated root view, with no child lookups; bind throws
 * NullPointerException("rootView") when given null, and getRoot returns that same object, so no
 * checks are made on what the layout contains.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemProgramWithChannelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemProgramWithChannelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemProgramWithChannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemProgramWithChannelBinding(rootView);
  }
}
