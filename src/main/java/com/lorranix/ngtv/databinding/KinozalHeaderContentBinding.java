/*
 * Keeps only the root view passed to bind, performs no child lookups, and returns that exact view
 * from getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalHeaderContentBinding implements ViewBinding {
  private final View rootView;

  private KinozalHeaderContentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalHeaderContentBinding bind(View rootView) {
    return new KinozalHeaderContentBinding(rootView);
  }
}
