/*
 * Keeps the root view passed to bind and returns it from getRoot; no children are looked up, and
 * bind's only failure case is a null root, reported as a NullPointerException with message
 * "rootView".
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemSearchProgramBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemSearchProgramBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSearchProgramBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemSearchProgramBinding(rootView);
  }
}
