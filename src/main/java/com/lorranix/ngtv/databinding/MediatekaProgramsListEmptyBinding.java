/*
 * Stores just the view supplied to bind and looks up nothing inside it, so getRoot returns exactly
 * that view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaProgramsListEmptyBinding implements ViewBinding {
  private final View rootView;

  private MediatekaProgramsListEmptyBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaProgramsListEmptyBinding bind(View rootView) {
    return new MediatekaProgramsListEmptyBinding(rootView);
  }
}
