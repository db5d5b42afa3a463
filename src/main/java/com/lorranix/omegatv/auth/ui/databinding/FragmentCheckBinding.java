/*
 * Implements ViewBinding without fields or bind method; getRoot yields null.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentCheckBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
