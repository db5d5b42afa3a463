/*
 * Binds a ConstraintLayout holding a close icon, two further image icons, a Space, and a title and
 * description text. Only bind is provided, so the caller must inflate the layout and pass its
 * root. bind checks the six children in order, throws on the first one missing, and casts the root
 * to ConstraintLayout when building the binding.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class TutorialFavoriteDevisesB2bBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView heartIcon;

  /**
   * Required like the visible views: a layout without R.id.W8 fails to bind even though a Space
   * draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private TutorialFavoriteDevisesB2bBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ImageView heartIcon, @NonNull Space spacer,
      @NonNull ImageView deviceIcon, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.heartIcon = heartIcon;
    this.spacer = spacer;
    this.deviceIcon = deviceIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFavoriteDevisesB2bBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id.
    int id;
    // Each required lookup first writes its id, so on a break id names the failing view; e.g. with
    // R.id.B and R.id.k4 found but R.id.W8 missing, the message names the W8 resource.
    missingId: {
      id = R.id.B;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.k4;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.W8;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.D9;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.U9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.V9;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast comes last, after all six children were found.
      return new TutorialFavoriteDevisesB2bBinding((ConstraintLayout) rootView, closeIcon, heartIcon,
          spacer, deviceIcon, titleText, descriptionText);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
