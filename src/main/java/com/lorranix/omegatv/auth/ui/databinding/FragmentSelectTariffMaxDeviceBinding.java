/*
 * Binds the views of a tariff-selection layout rooted at a ConstraintLayout, so callers read typed
 * fields instead of repeating view lookups. The static bind method looks up each child by its
 * R.id. Four children are required: tariffsBlockView and the three numbered text views. The rest
 * are optional. All of them go to the private constructor. A required view that is absent ends the
 * lookup with a NullPointerException naming its resource. The fields are final, so the binding
 * reflects the views that were found when bind ran.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthTariffsBlockView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.ButtonArrowView;

public final class FragmentSelectTariffMaxDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to this type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when no view with R.id.L exists under the root, so callers must check it before use.
   */
  @Nullable
  public final AuthSupportView supportView;

  /**
   * Never null once bind returns, because bind throws when R.id.O is not found.
   */
  @NonNull
  public final AuthTariffsBlockView tariffsBlockView;

  @Nullable
  public final ButtonArrowView buttonArrowView;

  /**
   * The guidelines, the image, text and icon views, and the spaces that follow are all optional.
   * Each may be null independently, depending on whether its own id is found.
   */
  @Nullable
  public final Guideline guidelineFirst;

  @Nullable
  public final Guideline guidelineSecond;

  @Nullable
  public final Guideline guidelineThird;

  @Nullable
  public final Guideline guidelineFourth;

  @Nullable
  public final Guideline guidelineFifth;

  @Nullable
  public final Guideline guidelineSixth;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final TextView textView;

  @Nullable
  public final AppCompatImageView iconView;

  @Nullable
  public final Space spaceFirst;

  @Nullable
  public final Space spaceSecond;

  @Nullable
  public final Space spaceThird;

  /**
   * The three numbered text views are required, and bind checks them in the order c5, l5, r5.
   */
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  private FragmentSelectTariffMaxDeviceBinding(@NonNull ConstraintLayout rootView,
      @Nullable AuthSupportView supportView, @NonNull AuthTariffsBlockView tariffsBlockView,
      @Nullable ButtonArrowView buttonArrowView, @Nullable Guideline guidelineFirst,
      @Nullable Guideline guidelineSecond, @Nullable Guideline guidelineThird,
      @Nullable Guideline guidelineFourth, @Nullable Guideline guidelineFifth,
      @Nullable Guideline guidelineSixth, @Nullable ImageView imageView, @Nullable TextView textView,
      @Nullable AppCompatImageView iconView, @Nullable Space spaceFirst, @Nullable Space spaceSecond,
      @Nullable Space spaceThird, @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird) {
    this.rootView = rootView;
    this.supportView = supportView;
    this.tariffsBlockView = tariffsBlockView;
    this.buttonArrowView = buttonArrowView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.guidelineFourth = guidelineFourth;
    this.guidelineFifth = guidelineFifth;
    this.guidelineSixth = guidelineSixth;
    this.imageView = imageView;
    this.textView = textView;
    this.iconView = iconView;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.spaceThird = spaceThird;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a ConstraintLayout root. Any other root type fails at the cast in the return with a
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSelectTariffMaxDeviceBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out to the exception below.
    int id;
    // The id variable is overwritten before every lookup, so when a break leaves this block it
    // still holds the id that was not found. For example, if R.id.O and R.id.c5 resolve but
    // R.id.l5 does not, id equals R.id.l5 and the message names that resource.
    missingId: {
      id = R.id.L;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.O;
      AuthTariffsBlockView tariffsBlockView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsBlockView == null) {
        break missingId;
      }

      id = R.id.T;
      ButtonArrowView buttonArrowView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v1;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.w1;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x1;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y1;
      Guideline guidelineFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.z1;
      Guideline guidelineFifth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.A1;
      Guideline guidelineSixth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.k2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.m2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.i3;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K3;
      Space spaceFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.L3;
      Space spaceSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.M3;
      Space spaceThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.c5;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      return new FragmentSelectTariffMaxDeviceBinding((ConstraintLayout) rootView, supportView,
          tariffsBlockView, buttonArrowView, guidelineFirst, guidelineSecond, guidelineThird,
          guidelineFourth, guidelineFifth, guidelineSixth, imageView, textView, iconView, spaceFirst,
          spaceSecond, spaceThird, textViewFirst, textViewSecond, textViewThird);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
