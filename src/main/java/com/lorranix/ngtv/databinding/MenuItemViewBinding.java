/*
 * Holds the view passed to bind as root, checks none of its children, and returns it from getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MenuItemViewBinding implements ViewBinding {
  private final View rootView;

  private MenuItemViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MenuItemViewBinding bind(View rootView) {
    return new MenuItemViewBinding(rootView);
  }
}
