/*
 * Keeps just the root given to bind and performs no lookups, so getRoot yields exactly the view
 * that was passed in.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemFilterSubHeaderBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemFilterSubHeaderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemFilterSubHeaderBinding bind(View rootView) {
    return new KinozalItemFilterSubHeaderBinding(rootView);
  }
}
