/*
 * Binds a LinearLayout-rooted view tree to three TextView references. inflate builds the tree and
 * calls bind. bind stores subtitleText without checking it and requires titleText and captionText,
 * throwing a NullPointerException named after the first of those two that is missing.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemSettingsTextMultilineSublineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  private ItemSettingsTextMultilineSublineBinding(@NonNull LinearLayout rootView,
      TextView subtitleText, @NonNull TextView titleText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTextMultilineSublineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only supplying layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextMultilineSublineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional in some layout variants.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.w3);

      // id is first assigned here, after the unchecked lookup, so any break below reports either
      // b9 or c9.
      id = R.id.b9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, and only after both
      // checked views were found.
      return new ItemSettingsTextMultilineSublineBinding((LinearLayout) rootView, subtitleText,
          titleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
