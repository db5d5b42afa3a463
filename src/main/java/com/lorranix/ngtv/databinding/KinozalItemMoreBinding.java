/*
 * Stores the view passed to bind as its root, looks up no children, and returns that view from
 * getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemMoreBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemMoreBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemMoreBinding bind(View rootView) {
    return new KinozalItemMoreBinding(rootView);
  }
}
