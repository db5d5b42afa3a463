/*
 * bind stores the supplied view as root without inspecting it, and getRoot returns that identical
 * reference to any caller.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemFilterHeaderBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemFilterHeaderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemFilterHeaderBinding bind(View rootView) {
    return new KinozalItemFilterHeaderBinding(rootView);
  }
}
