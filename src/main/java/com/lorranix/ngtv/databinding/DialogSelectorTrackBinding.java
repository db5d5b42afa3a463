/*
 * Treats a supplied view as a ViewBinding and nothing more; bind does no lookups, casts or null
 * checks, and getRoot returns the stored view.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectorTrackBinding implements ViewBinding {
  private final View rootView;

  private DialogSelectorTrackBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogSelectorTrackBinding bind(View rootView) {
    return new DialogSelectorTrackBinding(rootView);
  }
}
