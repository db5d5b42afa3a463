/*
 * Holds direct references to the five required child views of a layout whose root is a
 * ConstraintLayout, so callers can reach them through fields instead of repeated lookups. The
 * static bind method is the only way to get an instance: it finds every child under a root that
 * has already been inflated, and getRoot returns that same root. An instance has no other state,
 * its fields are final, and none of them is null once bind returns.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class TutorialFavoriteDevisesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView favoriteIcon;

  public final ImageView deviceLogo;

  public final ImageView deviceIcon;

  public final ImageView statusIcon;

  public final TextView titleText;

  private TutorialFavoriteDevisesBinding(ConstraintLayout rootView,
      AppCompatImageView favoriteIcon, ImageView deviceLogo,
      ImageView deviceIcon, ImageView statusIcon, TextView titleText) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.deviceLogo = deviceLogo;
    this.deviceIcon = deviceIcon;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up one at a time in field order. The first lookup that returns null breaks
   * out of the labeled block with id still holding that view's id, so the exception names only the
   * first missing view even if several are absent. A root that is not a ConstraintLayout passes
   * every lookup and then fails at the cast with a ClassCastException.
   */
  public static TutorialFavoriteDevisesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.B;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.k4;
      ImageView deviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogo == null) {
        break missingId;
      }

      id = R.id.C9;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.D9;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.U9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TutorialFavoriteDevisesBinding((ConstraintLayout) rootView, favoriteIcon,
          deviceLogo, deviceIcon, statusIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
