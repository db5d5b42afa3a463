/*
 * Binds a layout whose root is itself a BottomNavMenuPort, so rootView and menuPort hold the same
 * object. bind rejects a null view with a NullPointerException naming rootView, and the cast
 * throws a ClassCastException for any other view type.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorranix.ngtv.ui.main.BottomNavMenuPort;

public final class BottomNavMenuPortBinding implements ViewBinding {
  private final BottomNavMenuPort rootView;

  public final BottomNavMenuPort menuPort;

  private BottomNavMenuPortBinding(BottomNavMenuPort rootView,
      BottomNavMenuPort menuPort) {
    this.rootView = rootView;
    this.menuPort = menuPort;
  }

  @Override
  public BottomNavMenuPort getRoot() {
    return rootView;
  }

  public static BottomNavMenuPortBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavMenuPort menuPort = (BottomNavMenuPort) rootView;
    return new BottomNavMenuPortBinding((BottomNavMenuPort) rootView, menuPort);
  }
}
