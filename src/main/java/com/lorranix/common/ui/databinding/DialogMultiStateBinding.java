/*
 * ViewBinding with no fields whose getRoot always returns null.
 */
package com.lorranix.common.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogMultiStateBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
