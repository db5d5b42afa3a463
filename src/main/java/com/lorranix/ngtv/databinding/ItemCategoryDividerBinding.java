/*
 * Wraps layout R.layout.Z, whose root is itself an AppCompatImageView with no child views to look
 * up; getRoot returns that image view typed as such.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorranix.ngtv.R;

public final class ItemCategoryDividerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemCategoryDividerBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDividerBinding bind(@NonNull View rootView) {
    // bind checks the root itself for null and throws an exception whose message is rootView; a
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoryDividerBinding((AppCompatImageView) rootView);
  }
}
