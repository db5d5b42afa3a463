/*
 * Wraps a root view with no child references. bind performs no lookups or type checks, so it
 * accepts any View, and getRoot returns that instance.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TutorialSwitchingChannelBinding implements ViewBinding {
  private final View rootView;

  private TutorialSwitchingChannelBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TutorialSwitchingChannelBinding bind(View rootView) {
    return new TutorialSwitchingChannelBinding(rootView);
  }
}
