/*
 * Binds the views of layout R.layout.W to typed fields: a header LinearLayout, an icon and an
 * arrow image, three required text views, and a set of optional buttons, layouts, texts and a
 * VerticalTextView. inflate builds the tree and calls bind. bind checks the required ids in order
 * inside one labeled block and throws on the first absent one. Optional lookups are interleaved
 * with the required ones but never touch id, so they cannot change which view is reported. The
 * root stays a plain View.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.VerticalTextView;

public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final ImageButton closeButton;

  @Nullable
  public final LinearLayout bottomLayout;

  @Nullable
  public final ImageButton backButton;

  @Nullable
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @Nullable
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  @Nullable
  public final LinearLayout infoLayout;

  /**
   * firstText, secondText and thirdText are all required and checked in that order, so if all
   * three are missing the error names R.id.T4.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Nullable
  public final VerticalTextView verticalText;

  @Nullable
  public final TextView footerText;

  private InfoViewBinding(@NonNull View rootView, @NonNull LinearLayout headerLayout,
      @Nullable Guideline guideline, @Nullable ImageButton closeButton,
      @Nullable LinearLayout bottomLayout, @Nullable ImageButton backButton,
      @Nullable LinearLayout menuLayout, @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable LinearLayout infoLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @Nullable VerticalTextView verticalText, @Nullable TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.guideline = guideline;
    this.closeButton = closeButton;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.menuLayout = menuLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.verticalText = verticalText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent used only for layout parameters, and is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id;
    // optional views may stay null.
    int id;
    // headerLayout is checked first: if R.id.A2 is absent, id is R.id.A2 at the break and no other
    // lookup runs, optional ones included.
    missingId: {
      id = R.id.A2;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The five optional lookups from R.id.F3 through R.id.M4 run only after A2 is found, and
      // each may yield null without leaving the block.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.F3);

      ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.J4);

      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.K4);

      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.L4);

      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, R.id.M4);

      id = R.id.N4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.O4;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // R.id.P4, R.id.Q4 and R.id.S4 sit between the required arrow and text checks; a missing one
      // is stored as null.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.P4);

      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.Q4);

      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.S4);

      id = R.id.T4;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.V4;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // R.id.T8 and R.id.q9 are the last lookups and are optional, so once R.id.V4 is found bind
      // cannot throw.
      VerticalTextView verticalText = ViewBindings.findChildViewById(rootView, R.id.T8);

      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.q9);

      // No cast is applied, so any root View is accepted.
      return new InfoViewBinding(rootView, headerLayout, guideline, closeButton, bottomLayout,
          backButton, menuLayout, iconImage, arrowImage, titleText, subtitleText, infoLayout,
          firstText, secondText, thirdText, verticalText, footerText);
    }
    // Only a break reaches here; the exception carries the resource name of the required id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
