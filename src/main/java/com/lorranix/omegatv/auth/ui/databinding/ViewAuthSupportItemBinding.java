/*
 * Binds layout R.layout.R to typed fields: a ConstraintLayout root, also exposed as container, two
 * required TextViews and an ImageView that may be absent. inflate passes the new hierarchy to
 * bind. bind fails on the first missing required id (J1, then i2) but tolerates a missing icon by
 * storing null. Callers must therefore null-check iconImage before use.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ViewAuthSupportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Null when the inflated layout has no view with id S2; it is the only field in this binding
   * allowed to be null.
   */
  @Nullable
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ViewAuthSupportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @Nullable ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSupportItemBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Cast ahead of the lookups, so a wrong root type surfaces as ClassCastException, not as the
      // missing-id error below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.J1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The icon is optional in this layout.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.S2);

      // iconImage may be null here; the constructor accepts it as @Nullable, unlike the other
      // arguments.
      return new ViewAuthSupportItemBinding((ConstraintLayout) rootView, container, iconImage,
          subtitleText, titleText);
    }
    // Only J1 or i2 can be named here, since S2 never triggers a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
