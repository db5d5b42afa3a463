/*
 * Stores a caller-provided root view without binding any children; bind checks only that the root
 * is non-null, throwing a NullPointerException labelled "rootView" if not, and getRoot returns it
 * unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemProgramBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemProgramBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemProgramBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemProgramBinding(rootView);
  }
}
