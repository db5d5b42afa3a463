/*
 * Binds the views of layout R.layout.X, whose root is a ConstraintLayout, to typed fields for an
 * action row with title, subtitle, prices, a CrossedOutPrice, a badge, an icon and action text.
 * Every child is required: bind walks fourteen ids in one labeled block and throws at the first
 * missing one, so a successful bind leaves no child field null. The Barrier and Guideline helpers
 * are exposed next to the content views. The root is also stored a second time as contentLayout.
 */
package com.lorranix.ngtv.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.homemenu.actions.CrossedOutPrice;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Holds the same object as rootView, not a separate child; bind takes it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CrossedOutPrice crossedOutPrice;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Guideline bottomGuideline;

  private ItemActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull ImageView iconImage,
      @NonNull Barrier startBarrier, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull CrossedOutPrice crossedOutPrice,
      @NonNull TextView oldPriceText, @NonNull TextView badgeText,
      @NonNull Guideline middleGuideline, @NonNull AppCompatTextView actionText,
      @NonNull Guideline endGuideline, @NonNull Barrier endBarrier,
      @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.startBarrier = startBarrier;
    this.startGuideline = startGuideline;
    this.contentLayout = contentLayout;
    this.crossedOutPrice = crossedOutPrice;
    this.oldPriceText = oldPriceText;
    this.badgeText = badgeText;
    this.middleGuideline = middleGuideline;
    this.actionText = actionText;
    this.endGuideline = endGuideline;
    this.endBarrier = endBarrier;
    this.bottomGuideline = bottomGuideline;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that the ViewBinding
   * interface declares.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // Each id is set before its lookup, so with R.id.a through R.id.L present and R.id.o2 absent,
    // id is R.id.o2 at the break and the message names it.
    missingId: {
      id = R.id.a;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.g;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.K;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.L;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // No search is made for this field: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before R.id.o2 is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.o2;
      CrossedOutPrice crossedOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (crossedOutPrice == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.A3;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.s6;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.W7;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.n8;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.A9;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.B9;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as contentLayout.
      return new ItemActionBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          iconImage, startBarrier, startGuideline, contentLayout, crossedOutPrice, oldPriceText,
          badgeText, middleGuideline, actionText, endGuideline, endBarrier, bottomGuideline);
    }
    // Only a break reaches here; getResourceName turns the id that was left behind into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
