/*
 * Wraps the view supplied to bind with no child lookups or checks; getRoot returns that same view
 * to the caller.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemGenreChooserBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemGenreChooserBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemGenreChooserBinding bind(View rootView) {
    return new KinozalItemGenreChooserBinding(rootView);
  }
}
