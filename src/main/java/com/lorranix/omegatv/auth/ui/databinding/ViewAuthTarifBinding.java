/*
 * Binds layout R.layout.T, a tariff card, to twelve public view fields. Eleven are children: text
 * views, two RoundedCornersTextView buttons, an icon, a LinearLayout and a Space. The twelfth,
 * cardContainer, is the ConstraintLayout root itself. inflate creates the hierarchy and calls
 * bind, which resolves eleven ids one after another and builds the binding only if every one is
 * present. The ids m0, v0, B1, u2, S2, V2 and u3 are the same ones ViewAuthTariffHorizontalBinding
 * resolves, under the same field names.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.android.widgets.RoundedCornersTextView;
import com.lorranix.omegatv.auth.ui.R;

public final class ViewAuthTarifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornersTextView actionButton;

  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout featuresList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RoundedCornersTextView primaryButton;

  @NonNull
  public final Space spacer;

  private ViewAuthTarifBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornersTextView actionButton, @NonNull AppCompatTextView badgeText,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView descriptionText,
      @NonNull LinearLayout featuresList, @NonNull TextView footerText, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView periodText, @NonNull TextView priceText,
      @NonNull RoundedCornersTextView primaryButton, @NonNull Space spacer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.cardContainer = cardContainer;
    this.descriptionText = descriptionText;
    this.featuresList = featuresList;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTarifBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true, the root is then added with addView, keeping the layout params the inflater derived
    // from parent.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthTarifBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.U;
      // findChildViewById is generic, so a view under U of another type throws ClassCastException
      // on this assignment.
      RoundedCornersTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.B1;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.h2;
      LinearLayout featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.u2;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // S2 is required here, while ViewAuthSupportItemBinding treats the same id as optional.
      id = R.id.S2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.V2;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The cast sits midway through the lookups, so a wrong root type is only detected after U
      // through u3 are found, and it throws ClassCastException rather than reaching the missing-id
      // message.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.Y4;
      RoundedCornersTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.Z4;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; primaryButton
      // and actionButton share a type, so swapping them would still compile.
      return new ViewAuthTarifBinding((ConstraintLayout) rootView, actionButton, badgeText,
          cardContainer, descriptionText, featuresList, footerText, iconImage, nameText, periodText,
          priceText, primaryButton, spacer);
    }
    // id holds the last id assigned before the break. For example, if B1 and Z4 are both absent,
    // the lookups stop at B1 and the message names B1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
