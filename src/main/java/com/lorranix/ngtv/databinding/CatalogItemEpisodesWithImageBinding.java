/*
 * Wraps a supplied root view without searching its children; bind refuses null by throwing a
 * NullPointerException with message "rootView", and getRoot returns the very view that bind was
 * given.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemEpisodesWithImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemEpisodesWithImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemEpisodesWithImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemEpisodesWithImageBinding(rootView);
  }
}
