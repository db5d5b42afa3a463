/*
 * Stores the view handed to bind as its root and looks up no children, so getRoot returns that
 * same view unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalFilmographyViewBinding implements ViewBinding {
  private final View rootView;

  private KinozalFilmographyViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalFilmographyViewBinding bind(View rootView) {
    return new KinozalFilmographyViewBinding(rootView);
  }
}
