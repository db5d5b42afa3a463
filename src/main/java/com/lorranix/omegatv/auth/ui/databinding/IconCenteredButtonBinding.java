/*
 * Holds a single root View and exposes no child views; getRoot returns the reference stored by the
 * private constructor, which only this class can call.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconCenteredButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IconCenteredButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
