/*
 * Wraps a supplied view as a ViewBinding, doing no id lookups or casts; getRoot simply returns the
 * view that was passed to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ChannelMenuTestBinding implements ViewBinding {
  private final View rootView;

  private ChannelMenuTestBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ChannelMenuTestBinding bind(View rootView) {
    return new ChannelMenuTestBinding(rootView);
  }
}
