/*
 * Keeps the given view as root with no child lookups, so getRoot returns exactly the object bind
 * received.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaViewLandBinding implements ViewBinding {
  private final View rootView;

  private MediatekaViewLandBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaViewLandBinding bind(View rootView) {
    return new MediatekaViewLandBinding(rootView);
  }
}
