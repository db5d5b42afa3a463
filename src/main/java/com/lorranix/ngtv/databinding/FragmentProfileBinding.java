/*
 * Wraps a view as the binding root with no child lookups or checks, and getRoot returns that same
 * view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  private final View rootView;

  private FragmentProfileBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding bind(View rootView) {
    return new FragmentProfileBinding(rootView);
  }
}
