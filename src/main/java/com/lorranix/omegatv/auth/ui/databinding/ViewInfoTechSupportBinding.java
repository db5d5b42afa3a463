/*
 * Wraps one root view for the ViewBinding interface, exposing no child views; getRoot returns
 * exactly the view passed to the constructor.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ViewInfoTechSupportBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  private ViewInfoTechSupportBinding(@androidx.annotation.NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
