/*
 * Holds a LinearLayout root and no child views; getRoot returns it with its LinearLayout type, and
 * only this class can call the private constructor.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressBarDotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressBarDotsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
