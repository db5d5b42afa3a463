/*
 * Wraps the given view as its root without searching for any child views; bind accepts the
 * reference as is and getRoot returns it.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalGalleryViewItemBinding implements ViewBinding {
  private final View rootView;

  private KinozalGalleryViewItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalGalleryViewItemBinding bind(View rootView) {
    return new KinozalGalleryViewItemBinding(rootView);
  }
}
