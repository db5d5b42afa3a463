/*
 * Binds the views of layout R.layout.Y to typed fields for a category row: optional top and bottom
 * dividers and a loading indicator, plus a required icon, arrow and title. bind reads the two
 * dividers before the labeled block, then checks the required ids in order and throws at the first
 * absent one. inflate only builds the tree and leaves the lookups to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View topDivider;

  @Nullable
  public final View bottomDivider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @Nullable
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView titleText;

  private ItemCategoryBinding(@NonNull View rootView, @Nullable View topDivider,
      @Nullable View bottomDivider, @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @Nullable ProgressBar loadingIndicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id;
    // optional views may stay null.
    View topDivider = ViewBindings.findChildViewById(rootView, R.id.X4);
    View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.Y4);
    // The dividers are looked up before id is declared, so their absence can never end bind; they
    // are just stored as null.
    int id;
    // If R.id.Z4 is found but R.id.a5 is not, id is R.id.a5 at the break, and R.id.b5 and R.id.c5
    // are never searched.
    missingId: {
      id = R.id.Z4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.a5;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.b5);

      id = R.id.c5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root.
      return new ItemCategoryBinding(rootView, topDivider, bottomDivider, iconImage, arrowImage,
          loadingIndicator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
