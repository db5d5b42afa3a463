/*
 * Wraps a plain View root for getRoot and nothing else; it has no child fields and no inflate or
 * bind method.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectorTrackSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SelectorTrackSettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
