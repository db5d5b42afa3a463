/*
 * Holds only the view handed to bind; no children are searched or checked, and getRoot returns
 * that same view unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemFilterButtonBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemFilterButtonBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemFilterButtonBinding bind(View rootView) {
    return new KinozalItemFilterButtonBinding(rootView);
  }
}
