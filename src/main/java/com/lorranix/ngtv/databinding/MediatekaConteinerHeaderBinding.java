/*
 * Keeps references to five required views under a LinearLayout root. inflate loads R.layout.Y0
 * without attaching, adds it to parent on request and passes it to bind. bind tests R.id.b0, c0,
 * N3, O3 and d4 in that order, and the first one missing stops it with a NullPointerException
 * carrying that ID's resource name.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class MediatekaConteinerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  private MediatekaConteinerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleView,
      @NonNull LinearLayout footerLayout, @NonNull TextView subtitleView,
      @NonNull TextView countView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediatekaConteinerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself; parent only supplies layout
    // parameters until addView runs below.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediatekaConteinerHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the throw after the block can name it. Example: with b0 found
    // but c0 absent, id holds R.id.c0 when the block is left.
    int id;
    missingId: {
      id = R.id.b0;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.N3;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.O3;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new MediatekaConteinerHeaderBinding((LinearLayout) rootView, headerLayout, titleView,
          footerLayout, subtitleView, countView);
    }
    // Reached only by a break; the message is "Missing required view with ID: " followed by the
    // package:type/entry name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
