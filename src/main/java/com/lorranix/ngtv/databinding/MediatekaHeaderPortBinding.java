/*
 * Holds only the supplied root and searches none of its children; getRoot returns that same view
 * reference.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaHeaderPortBinding implements ViewBinding {
  private final View rootView;

  private MediatekaHeaderPortBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaHeaderPortBinding bind(View rootView) {
    return new MediatekaHeaderPortBinding(rootView);
  }
}
