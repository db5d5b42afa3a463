/*
 * Binds layout R.layout.U, a horizontal tariff row, to typed fields: a ConstraintLayout root and
 * seven children, namely four TextViews, an AppCompatTextView badge, an ImageView and a Space.
 * inflate hands the new hierarchy to bind. bind resolves m0, v0, B1, u2, S2, V2 and u3 in that
 * order and returns a binding only when all of them exist. It matches the card binding's lookups
 * for these ids but has no buttons, features list, footer or container field.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ViewAuthTariffHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView priceText;

  /**
   * Looked up like any other child, so the layout must contain a Space with id u2 or bind throws.
   */
  @NonNull
  public final Space spacer;

  private ViewAuthTariffHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView badgeText, @NonNull TextView descriptionText,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView periodText,
      @NonNull TextView priceText, @NonNull Space spacer) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTariffHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; it is attached to parent
    // by hand only when requested.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthTariffHorizontalBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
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

      id = R.id.u2;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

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
      // Declared as AppCompatTextView, which is narrower than TextView, so a plain TextView under
      // u3 would fail this assignment with ClassCastException.
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout,
      // after all seven lookups succeed.
      return new ViewAuthTariffHorizontalBinding((ConstraintLayout) rootView, badgeText,
          descriptionText, iconImage, nameText, periodText, priceText, spacer);
    }
    // Reached only via break. If both V2 and u3 are absent, id is V2, because the block exits at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
