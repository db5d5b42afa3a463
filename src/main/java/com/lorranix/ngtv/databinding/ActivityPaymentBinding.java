/*
 * Wraps the payment screen's root view. bind performs no lookups or checks, so it cannot fail, and
 * getRoot returns exactly the view passed in.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBinding implements ViewBinding {
  private final View rootView;

  private ActivityPaymentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityPaymentBinding bind(View rootView) {
    return new ActivityPaymentBinding(rootView);
  }
}
