/*
 * Wraps the given view as root without any child lookups, so getRoot returns exactly the view that
 * bind received.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemSeasonBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemSeasonBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemSeasonBinding bind(View rootView) {
    return new KinozalItemSeasonBinding(rootView);
  }
}
