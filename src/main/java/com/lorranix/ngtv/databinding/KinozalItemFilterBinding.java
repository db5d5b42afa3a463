/*
 * Wraps the given view as the root and looks up no child IDs, so getRoot returns the object bind
 * received.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemFilterBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemFilterBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemFilterBinding bind(View rootView) {
    return new KinozalItemFilterBinding(rootView);
  }
}
