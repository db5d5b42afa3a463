/*
 * Stores the view passed to bind as its only field and returns it from getRoot, with no child
 * lookups.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaContentListBinding implements ViewBinding {
  private final View rootView;

  private MediatekaContentListBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaContentListBinding bind(View rootView) {
    return new MediatekaContentListBinding(rootView);
  }
}
