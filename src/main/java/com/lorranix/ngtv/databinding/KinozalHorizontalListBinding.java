/*
 * bind wraps the given view without any lookups or null check, and getRoot later returns that same
 * reference unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalHorizontalListBinding implements ViewBinding {
  private final View rootView;

  private KinozalHorizontalListBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalHorizontalListBinding bind(View rootView) {
    return new KinozalHorizontalListBinding(rootView);
  }
}
