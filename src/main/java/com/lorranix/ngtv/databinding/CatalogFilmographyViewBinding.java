/*
 * Holds a caller-supplied root view with no child lookups; bind rejects null with a
 * NullPointerException whose message is "rootView", and getRoot returns that same view, so this
 * class adds no checks on the layout's contents.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogFilmographyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogFilmographyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFilmographyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogFilmographyViewBinding(rootView);
  }
}
