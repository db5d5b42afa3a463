/*
 * Binds an unbind-device item whose root must be a ConstraintLayout, with five required child
 * views and two optional ones. inflate builds the layout and defers to bind. bind interleaves the
 * checks: one required lookup, then the two optional ones that may stay null, then four more
 * required lookups. The first required id not found ends the block and is named in the thrown
 * NullPointerException.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ItemUnbindDeviceOmegaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a child of any widget class carrying this id is accepted; the same
   * holds for bottomDivider.
   */
  @NonNull
  public final View topDivider;

  /**
   * Null when the tree lacks R.id.Z0; closeButton is likewise null when R.id.d2 is absent.
   */
  @Nullable
  public final ImageView iconView;

  @Nullable
  public final AppCompatImageView closeButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView confirmView;

  private ItemUnbindDeviceOmegaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @Nullable ImageView iconView,
      @Nullable AppCompatImageView closeButton, @NonNull View bottomDivider,
      @NonNull TextView titleView, @NonNull TextView messageView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.bottomDivider = bottomDivider;
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnbindDeviceOmegaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params for the root without attaching it, so bind always
    // gets the inflated root; a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnbindDeviceOmegaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which the throw below reports.
    int id;
    missingId: {
      id = R.id.e0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // This lookup and the next never break out and run only after R.id.e0 was found, so a tree
      // missing R.id.e0 throws before they are searched.
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.Z0);

      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.d2);

      id = R.id.m5;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.o5;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.p5;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // Only the cast can still fail here, with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemUnbindDeviceOmegaBinding((ConstraintLayout) rootView, topDivider, iconView,
          closeButton, bottomDivider, titleView, messageView, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
