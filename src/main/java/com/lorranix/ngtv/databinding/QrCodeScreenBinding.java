/*
 * Holds a RelativeLayout root and returns it from getRoot; it exposes no child views and defines
 * no inflate or bind method.
 */
package com.lorranix.ngtv.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QrCodeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private QrCodeScreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
