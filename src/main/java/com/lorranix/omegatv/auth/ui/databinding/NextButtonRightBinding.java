/*
 * Holds one root View and no child references; getRoot hands back the exact reference the private
 * constructor stored.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NextButtonRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NextButtonRightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
