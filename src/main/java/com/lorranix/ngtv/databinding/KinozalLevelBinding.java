/*
 * Stores the supplied view as root, checks nothing inside it, and returns that same reference from
 * getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalLevelBinding implements ViewBinding {
  private final View rootView;

  private KinozalLevelBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalLevelBinding bind(View rootView) {
    return new KinozalLevelBinding(rootView);
  }
}
