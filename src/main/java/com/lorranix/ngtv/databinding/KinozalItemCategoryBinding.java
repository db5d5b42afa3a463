/*
 * Keeps the view passed to bind as its only field, with no child lookups, and returns that view
 * from getRoot.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemCategoryBinding implements ViewBinding {
  private final View rootView;

  private KinozalItemCategoryBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KinozalItemCategoryBinding bind(View rootView) {
    return new KinozalItemCategoryBinding(rootView);
  }
}
