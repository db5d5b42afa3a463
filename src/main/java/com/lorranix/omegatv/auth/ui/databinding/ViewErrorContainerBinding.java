/*
 * Wraps a FrameLayout root with no child views bound; getRoot returns that same FrameLayout.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewErrorContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewErrorContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
