/*
 * Wraps an existing root view and returns it from getRoot without looking up any child views; bind
 * throws a NullPointerException labelled "rootView" for null, and there is no inflate method, so
 * instances come only from a view the caller already has.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogEmbeddedTariffStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogEmbeddedTariffStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogEmbeddedTariffStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogEmbeddedTariffStubBinding(rootView);
  }
}
