/*
 * Binds the views of layout R.layout.V to typed fields for callers that fill in paid-content text,
 * icons and panels. Eight optional lookups run before the guarded block. The required views are
 * then searched inside a labeled block that is left at the first absence, while the remaining
 * optional views are stored as null when missing. The root is kept as a plain View without a cast,
 * so bind accepts any root type. inflate only builds the tree and leaves every lookup to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class InfoPaidContentB2bBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final ConstraintLayout headerLayout;

  @Nullable
  public final ImageView iconImage;

  @Nullable
  public final ImageView logoImage;

  @Nullable
  public final AppCompatTextView titleText;

  @Nullable
  public final ConstraintLayout contentLayout;

  @Nullable
  public final TextView priceText;

  @Nullable
  public final TextView descriptionText;

  @Nullable
  public final TextView subtitleText;

  /**
   * First of the required views; a missing R.id.w4 makes bind throw before any binding object is
   * built.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextView buttonText;

  @Nullable
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView footerText;

  @Nullable
  public final ProgressBar loadingIndicator;

  /**
   * Last required view; once R.id.D4 is found, the remaining lookups are optional and bind can no
   * longer throw.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @Nullable
  public final LinearLayout leftPanel;

  @Nullable
  public final LinearLayout rightPanel;

  private InfoPaidContentB2bBinding(@NonNull View rootView, @Nullable ConstraintLayout headerLayout,
      @Nullable ImageView iconImage, @Nullable ImageView logoImage, @Nullable AppCompatTextView titleText,
      @Nullable ConstraintLayout contentLayout, @Nullable TextView priceText,
      @Nullable TextView descriptionText, @Nullable TextView subtitleText, @NonNull View dividerView,
      @NonNull AppCompatImageView infoIcon, @NonNull TextView buttonText,
      @Nullable LinearLayout buttonLayout, @NonNull TextView footerText,
      @Nullable ProgressBar loadingIndicator, @NonNull AppCompatTextView actionText,
      @Nullable LinearLayout leftPanel, @Nullable LinearLayout rightPanel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.infoIcon = infoIcon;
    this.buttonText = buttonText;
    this.buttonLayout = buttonLayout;
    this.footerText = footerText;
    this.loadingIndicator = loadingIndicator;
    this.actionText = actionText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPaidContentB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; the view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPaidContentB2bBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id;
    // optional views may stay null.
    ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.o4);
    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.p4);
    ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.q4);
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.r4);
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.s4);
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.t4);
    TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.u4);
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.v4);
    // The eight optional lookups above run before id exists because they never feed the error
    // path; a null from any of them is simply stored.
    int id;
    // If R.id.w4 and R.id.y4 are found but R.id.z4 is not, id is left at R.id.z4 when the break
    // fires, so the message names it and the lookups from R.id.A4 onward are skipped.
    missingId: {
      id = R.id.w4;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.y4;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // R.id.A4, R.id.C4, R.id.t6 and R.id.u6 are optional and leave id alone, so a null from them
      // can never be reported as missing.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.A4);

      id = R.id.B4;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.C4);

      id = R.id.D4;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, R.id.t6);

      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, R.id.u6);

      // rootView goes in without a cast, unlike the ConstraintLayout-rooted bindings, so the root
      // may be any View.
      return new InfoPaidContentB2bBinding(rootView, headerLayout, iconImage, logoImage, titleText,
          contentLayout, priceText, descriptionText, subtitleText, dividerView, infoIcon,
          buttonText, buttonLayout, footerText, loadingIndicator, actionText, leftPanel, rightPanel
          );
    }
    // Only a break reaches here, and id still holds the last required id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
