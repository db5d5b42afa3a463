/*
 * Stores the view given to bind as its root and looks up no children, so getRoot returns that same
 * view unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MultiLevelExpandableListContentBinding implements ViewBinding {
  private final View rootView;

  private MultiLevelExpandableListContentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MultiLevelExpandableListContentBinding bind(View rootView) {
    return new MultiLevelExpandableListContentBinding(rootView);
  }
}
