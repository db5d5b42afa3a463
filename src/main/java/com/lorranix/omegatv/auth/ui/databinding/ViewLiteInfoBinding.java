/*
 * Holds one root view for the ViewBinding interface with no child fields; getRoot returns the
 * instance given to the private constructor.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ViewLiteInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  private ViewLiteInfoBinding(@androidx.annotation.NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
