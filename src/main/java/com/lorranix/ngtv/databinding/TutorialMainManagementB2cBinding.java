/*
 * Keeps only the root view it was given, with no child lookups. bind therefore never throws for
 * missing views, and getRoot returns the stored instance unchanged.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TutorialMainManagementB2cBinding implements ViewBinding {
  private final View rootView;

  private TutorialMainManagementB2cBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TutorialMainManagementB2cBinding bind(View rootView) {
    return new TutorialMainManagementB2cBinding(rootView);
  }
}
