/*
 * Stores the supplied root and searches none of its children; getRoot returns exactly what bind
 * received, even a null reference.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemActorBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemActorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemActorBinding bind(View rootView) {
    return new KinozalItemActorBinding(rootView);
  }
}
