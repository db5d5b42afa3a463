/*
 * Binds a ConstraintLayout block made of two support item views and a title text. inflate builds
 * R.layout.p1 against parent, attaches it only when attachToParent is true, and passes the
 * inflated root to bind. bind looks up the three children in order and throws on the first one
 * missing; otherwise it casts the root to ConstraintLayout to build the binding.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportItemView;

public final class SupportBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthSupportItemView firstItemView;

  @NonNull
  public final AuthSupportItemView secondItemView;

  @NonNull
  public final TextView titleText;

  private SupportBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthSupportItemView firstItemView, @NonNull AuthSupportItemView secondItemView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies parent's layout params but returns the new root,
    // which is what bind must receive; passing true would return parent instead.
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBlockBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.d9;
      AuthSupportItemView firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      id = R.id.e9;
      AuthSupportItemView secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      id = R.id.r9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new SupportBlockBinding((ConstraintLayout) rootView, firstItemView, secondItemView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
