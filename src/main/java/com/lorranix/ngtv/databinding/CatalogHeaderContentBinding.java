/*
 * Wraps a root view the caller already inflated, looking up no children; bind's only check is the
 * explicit null test that throws NullPointerException("rootView"), and getRoot simply returns the
 * stored reference.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogHeaderContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogHeaderContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogHeaderContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogHeaderContentBinding(rootView);
  }
}
