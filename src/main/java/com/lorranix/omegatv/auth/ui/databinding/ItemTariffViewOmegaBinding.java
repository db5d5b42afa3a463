/*
 * Binds a tariff card whose root must be a ConstraintLayout and whose fifteen child views are all
 * required. inflate inflates the layout and passes the root to bind. bind first casts the root to
 * serve as containerLayout, then looks up each child in a fixed order. The first absent child ends
 * the labelled block, and the thrown NullPointerException names its resource, so on success every
 * field is non-null.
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

public final class ItemTariffViewOmegaBinding implements ViewBinding {
  /**
   * Same object as containerLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root itself, so it needs no required-view check.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final ConstraintLayout featuresLayout;

  @NonNull
  public final TextView featureView;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView footerView;

  private ItemTariffViewOmegaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView badgeView,
      @NonNull ImageView checkView, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceView, @NonNull ConstraintLayout discountLayout,
      @NonNull TextView discountView, @NonNull TextView oldPriceView, @NonNull TextView periodView,
      @NonNull ConstraintLayout featuresLayout, @NonNull TextView featureView,
      @NonNull ImageView featureIcon, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
    this.checkView = checkView;
    this.priceLayout = priceLayout;
    this.priceView = priceView;
    this.discountLayout = discountLayout;
    this.discountView = discountView;
    this.oldPriceView = oldPriceView;
    this.periodView = periodView;
    this.featuresLayout = featuresLayout;
    this.featureView = featureView;
    this.featureIcon = featureIcon;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffViewOmegaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params for the root without attaching it, so bind always
    // receives the inflated root; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffViewOmegaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which the throw below reports.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present; a missing-view NullPointerException can
      // occur only after the cast succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The lookup order decides which id the error names: with R.id.b0 and R.id.L4 both absent,
      // the block breaks at R.id.b0 after one successful lookup, and R.id.L4 is never searched.
      id = R.id.a0;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.a1;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.b1;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout, so a child with this id of another view
      // class fails with ClassCastException at the assignment rather than with the missing-view
      // message; the same holds for every typed lookup here.
      id = R.id.v3;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.A4;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.C4;
      TextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.D4;
      TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.I4;
      ConstraintLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.J4;
      TextView featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }

      id = R.id.K4;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.L4;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in
      // containerLayout, so the binding stores one view under two fields.
      return new ItemTariffViewOmegaBinding((ConstraintLayout) rootView, containerLayout, iconView,
          titleView, subtitleView, badgeView, checkView, priceLayout, priceView, discountLayout,
          discountView, oldPriceView, periodView, featuresLayout, featureView, featureIcon,
          footerView);
    }
    // id holds the last value assigned before the break, which is the first required id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
