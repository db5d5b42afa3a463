/*
 * Wraps an existing View as a ViewBinding with no child fields; bind makes a new wrapper on each
 * call, and getRoot returns the wrapped view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class InfoTimeshiftUnavailableBinding implements ViewBinding {
  private final View rootView;

  private InfoTimeshiftUnavailableBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InfoTimeshiftUnavailableBinding bind(View rootView) {
    return new InfoTimeshiftUnavailableBinding(rootView);
  }
}
