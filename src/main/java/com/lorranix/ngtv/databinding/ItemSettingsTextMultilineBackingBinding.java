/*
 * Declares a ViewBinding with no bound views whose single method, getRoot, always throws
 * UnsupportedOperationException.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingsTextMultilineBackingBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new UnsupportedOperationException("Not supported.");
  }
}
