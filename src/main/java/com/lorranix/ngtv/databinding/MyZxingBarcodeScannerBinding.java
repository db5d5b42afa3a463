/*
 * Wraps the supplied view as root without any child lookups or checks, and getRoot returns exactly
 * that reference.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MyZxingBarcodeScannerBinding implements ViewBinding {
  private final View rootView;

  private MyZxingBarcodeScannerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MyZxingBarcodeScannerBinding bind(View rootView) {
    return new MyZxingBarcodeScannerBinding(rootView);
  }
}
