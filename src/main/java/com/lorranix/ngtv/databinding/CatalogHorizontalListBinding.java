/*
 * Stores a given root view and exposes it through getRoot; no child views are bound, and the one
 * rule bind enforces is a non-null root, failing with a NullPointerException labelled "rootView"
 * otherwise.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogHorizontalListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogHorizontalListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogHorizontalListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogHorizontalListBinding(rootView);
  }
}
