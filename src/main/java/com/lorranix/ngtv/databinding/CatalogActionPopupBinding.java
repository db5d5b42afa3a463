/*
 * Holds the catalog action popup's root view. bind stores it without lookups or checks, so it
 * always succeeds, and getRoot returns that view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CatalogActionPopupBinding implements ViewBinding {
  private final View rootView;

  private CatalogActionPopupBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CatalogActionPopupBinding bind(View rootView) {
    return new CatalogActionPopupBinding(rootView);
  }
}
