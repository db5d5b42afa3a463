/*
 * Wraps a layout whose contents are inflated directly into a caller's parent, and exposes no child
 * views. inflate requires a parent, attaches the layout to it and then binds the parent itself, so
 * getRoot returns that parent. bind only rejects a null root.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.ngtv.R;

public final class ItemGenreDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGenreDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, so its result is dropped and
    // parent becomes the binding's root.
    inflater.inflate(R.layout.item_genre_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGenreDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGenreDividerBinding(rootView);
  }
}
