/*
 * Binds a LinearLayout root to three required text views. A caller reaches it through bind on an
 * existing root, or through inflate, which builds the layout first. getRoot returns the root typed
 * as LinearLayout, so callers need no cast.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ViewProgramInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView descriptionText;

  private ViewProgramInfoBinding(LinearLayout rootView, TextView titleText,
      TextView timeText, TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up titleText, timeText and descriptionText in turn. A missing view stops the sequence
   * and its resource name goes into the thrown NullPointerException. A root that is not a
   * LinearLayout fails at the cast instead.
   */
  public static ViewProgramInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.X7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Y7;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.Z7;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ViewProgramInfoBinding((LinearLayout) rootView, titleText, timeText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewProgramInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
