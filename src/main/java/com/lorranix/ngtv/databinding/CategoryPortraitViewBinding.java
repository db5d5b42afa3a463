/*
 * Presents an existing view as a ViewBinding: bind keeps the view it receives without inspecting
 * its children, and getRoot returns that same instance.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CategoryPortraitViewBinding implements ViewBinding {
  private final View rootView;

  private CategoryPortraitViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CategoryPortraitViewBinding bind(View rootView) {
    return new CategoryPortraitViewBinding(rootView);
  }
}
