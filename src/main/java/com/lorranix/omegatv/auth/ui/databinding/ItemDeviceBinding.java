/*
 * Inflates or wraps a device list item whose root must be a ConstraintLayout, giving typed access
 * to six child views. inflate creates the hierarchy and hands its root to bind. bind looks up four
 * required children in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming that id's resource. Only after all four are found does it look up
 * two optional children, which may stay null.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier statusBarrier;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView modelView;

  @Nullable
  public final TextView macView;

  @Nullable
  public final TextView dateView;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier statusBarrier,
      @NonNull ImageView iconView, @NonNull AppCompatTextView nameView,
      @NonNull TextView modelView, @Nullable TextView macView, @Nullable TextView dateView) {
    this.rootView = rootView;
    this.statusBarrier = statusBarrier;
    this.iconView = iconView;
    this.nameView = nameView;
    this.modelView = modelView;
    this.macView = macView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params to the root, while attaching
    // happens below so that bind always receives the inflated root rather than the parent; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which the throw below reports.
    int id;
    missingId: {
      // Checks run in this order, so the first absent id wins: if both R.id.Q1 and R.id.V1 are
      // missing, the message names only R.id.Q1's resource.
      id = R.id.Y;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      id = R.id.Q1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.R1;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.V1;
      TextView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      // This lookup and the next never break out, so a null result is passed on to the binding as
      // it is.
      TextView macView = ViewBindings.findChildViewById(rootView, R.id.W1);

      TextView dateView = ViewBindings.findChildViewById(rootView, R.id.k2);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all
      // lookups have already run.
      return new ItemDeviceBinding((ConstraintLayout) rootView, statusBarrier, iconView, nameView,
          modelView, macView, dateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
