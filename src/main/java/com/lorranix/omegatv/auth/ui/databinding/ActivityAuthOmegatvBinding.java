/*
 * A ViewBinding with no fields whose getRoot always returns null.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthOmegatvBinding implements ViewBinding {
  public View getRoot() {
    return null;
  }
}
