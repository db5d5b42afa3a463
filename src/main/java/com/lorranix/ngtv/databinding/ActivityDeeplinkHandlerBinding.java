/*
 * Wraps an already inflated root view for the deep-link handler screen without looking up any
 * children, so bind cannot fail and getRoot returns the view passed in.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityDeeplinkHandlerBinding implements ViewBinding {
  private final View rootView;

  private ActivityDeeplinkHandlerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityDeeplinkHandlerBinding bind(View rootView) {
    return new ActivityDeeplinkHandlerBinding(rootView);
  }
}
