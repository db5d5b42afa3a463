/*
 * Keeps the view handed to bind as its only field and returns it from getRoot, with no children
 * looked up.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalLeftMenuBinding implements ViewBinding {
  private final View rootView;

  private KinozalLeftMenuBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalLeftMenuBinding bind(View rootView) {
    return new KinozalLeftMenuBinding(rootView);
  }
}
