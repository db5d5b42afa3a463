/*
 * Holds just the view passed to bind, performs no child lookups, and hands that view back from
 * getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalSearchViewBinding implements ViewBinding {
  private final View rootView;

  private KinozalSearchViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalSearchViewBinding bind(View rootView) {
    return new KinozalSearchViewBinding(rootView);
  }
}
