package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields of its own.
 */
public final class ActivityQrScannerCuptureBinding implements ViewBinding {
  private final View rootView;

  private ActivityQrScannerCuptureBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityQrScannerCuptureBinding bind(View rootView) {
    return new ActivityQrScannerCuptureBinding(rootView);
  }
}
