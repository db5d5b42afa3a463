/*
 * Holds only the root view handed to bind, with no child views looked up; a null root makes bind
 * throw NullPointerException("rootView"), and because there is no inflate method, instances exist
 * only for views created elsewhere.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CatalogItemEpisodesWithoutImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CatalogItemEpisodesWithoutImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemEpisodesWithoutImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CatalogItemEpisodesWithoutImageBinding(rootView);
  }
}
