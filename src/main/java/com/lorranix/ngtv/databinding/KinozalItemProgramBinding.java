/*
 * Holds only the view given to bind, searches none of its children, and hands that reference back
 * from getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemProgramBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemProgramBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemProgramBinding bind(View rootView) {
    return new KinozalItemProgramBinding(rootView);
  }
}
