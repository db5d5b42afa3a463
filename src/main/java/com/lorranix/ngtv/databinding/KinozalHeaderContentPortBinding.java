/*
 * Holds just the view supplied to bind and looks up nothing inside it, so getRoot hands back that
 * same reference.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalHeaderContentPortBinding implements ViewBinding {
  private final View rootView;

  private KinozalHeaderContentPortBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalHeaderContentPortBinding bind(View rootView) {
    return new KinozalHeaderContentPortBinding(rootView);
  }
}
