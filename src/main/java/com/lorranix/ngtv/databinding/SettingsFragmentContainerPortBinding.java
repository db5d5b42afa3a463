/*
 * Holds a single FrameLayout root that getRoot returns; it defines no children and no inflate or
 * bind method, only a private constructor.
 */
package com.lorranix.ngtv.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SettingsFragmentContainerPortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SettingsFragmentContainerPortBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
