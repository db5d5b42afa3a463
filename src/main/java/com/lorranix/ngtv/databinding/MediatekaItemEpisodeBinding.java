/*
 * bind keeps the given view as root with no lookups or checks, and getRoot hands that reference
 * back.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediatekaItemEpisodeBinding implements ViewBinding {
  private final View rootView;

  private MediatekaItemEpisodeBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MediatekaItemEpisodeBinding bind(View rootView) {
    return new MediatekaItemEpisodeBinding(rootView);
  }
}
