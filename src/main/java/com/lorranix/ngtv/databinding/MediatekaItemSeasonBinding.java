/*
 * Wraps the view handed to bind, performs no child searches, and returns that identical view from
 * getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaItemSeasonBinding implements ViewBinding {
  private final View rootView;

  private MediatekaItemSeasonBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaItemSeasonBinding bind(View rootView) {
    return new MediatekaItemSeasonBinding(rootView);
  }
}
