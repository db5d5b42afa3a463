package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EpgViewBinding implements ViewBinding {
  private final View rootView;

  private EpgViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EpgViewBinding bind(View rootView) {
    return new EpgViewBinding(rootView);
  }
}
