/*
 * Wraps a layout whose contents are inflated straight into a given parent, and exposes no child
 * views. inflate adds the contents to parent and then binds parent itself, so getRoot returns that
 * parent rather than a new view. bind only rejects a null root.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.ngtv.R;

public final class ItemChannelTariffBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemChannelTariffBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelTariffBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, so its return value is not needed.
    inflater.inflate(R.layout.item_channel_tariff, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemChannelTariffBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChannelTariffBinding(rootView);
  }
}
