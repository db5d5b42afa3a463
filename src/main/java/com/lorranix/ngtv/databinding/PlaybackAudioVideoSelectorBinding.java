/*
 * Holds just a ScrollView root and returns it from getRoot; it exposes no child views and has no
 * inflate or bind factory.
 */
package com.lorranix.ngtv.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlaybackAudioVideoSelectorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private PlaybackAudioVideoSelectorBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
