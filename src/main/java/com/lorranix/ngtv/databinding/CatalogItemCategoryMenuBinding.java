/*
 * Keeps a reference to an existing root view with no child lookups; bind throws
 * NullPointerException("rootView") on null, and with no inflate method, the caller must inflate
 * the layout and pass its root in.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemCategoryMenuBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemCategoryMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemCategoryMenuBinding(rootView);
  }
}
