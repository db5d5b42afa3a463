/*
 * Wraps the given view as root without looking up any children, so getRoot returns exactly what
 * bind received.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaContentItemBinding implements ViewBinding {
  private final View rootView;

  private MediatekaContentItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaContentItemBinding bind(View rootView) {
    return new MediatekaContentItemBinding(rootView);
  }
}
