/*
 * Binds layout R.layout.W, a ConstraintLayout root with a required title TextView and a message
 * TextView that may be missing. inflate hands the new hierarchy to bind. bind throws only when z
 * is absent and stores null for an absent A.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ViewAuthWelcomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever the layout has no view with id A; callers must check before setting text.
   */
  @Nullable
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewAuthWelcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthWelcomeMessageBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // z is the only required id, so the exception message can only ever name z.
      id = R.id.z;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The message is optional in this layout.
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.A);

      // The root is cast after the lookups, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ViewAuthWelcomeMessageBinding((ConstraintLayout) rootView, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
