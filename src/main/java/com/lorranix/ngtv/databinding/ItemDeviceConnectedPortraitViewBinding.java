/*
 * Binds the connected-device item layout, whose root is a ConstraintLayout, to its three text
 * views. inflate creates the layout, adds it to parent only when asked and passes the root to
 * bind. bind looks up the title, subtitle and value texts in that order, and fails with a
 * NullPointerException naming the first one it does not find.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemDeviceConnectedPortraitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are matched by position in the order subtitle, title, value, while bind looks them
   * up as title, subtitle, value; the call in bind must follow this parameter order.
   */
  private ItemDeviceConnectedPortraitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectedPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_device_connected_portrait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectedPortraitViewBinding bind(@NonNull View rootView) {
    // On a missing required view, id names it in the error.
    int id;
    missingId: {
      // The ids differ from the field names: titleText comes from R.id.device_title, subtitleText
      // from R.id.device_subtitle and valueText from R.id.device_value.
      id = R.id.device_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.device_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.device_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all three
      // texts were found.
      return new ItemDeviceConnectedPortraitViewBinding((ConstraintLayout) rootView, subtitleText,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
