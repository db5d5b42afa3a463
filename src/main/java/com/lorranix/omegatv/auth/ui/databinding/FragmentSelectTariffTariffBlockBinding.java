/*
 * Binds a ConstraintLayout-rooted tariff block, the layout that FragmentSelectTariffRwBinding
 * binds under R.id.O4. bind looks up 25 child views by R.id in a fixed order. Ten of them are
 * required, including the RecyclerView, the Group and the footer text, and the other fifteen may
 * be null. The first required view found missing stops the lookup with a NullPointerException
 * naming its resource. Only a complete set reaches the private constructor, whose final public
 * fields then hand the views to callers.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;

/**
 * Holds references only: every field is final and public, so callers read the views directly and
 * nothing here changes them after construction.
 */
public final class FragmentSelectTariffTariffBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final AuthSupportView supportView;

  /**
   * Required, and bind fails on R.id.O before any later view is examined.
   * FragmentSelectTariffMaxDeviceBinding types the same id as AuthTariffsBlockView, so a view of
   * the wrong type at that id fails the assignment with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Group group;

  /**
   * Optional; null when R.id.d1 is not found under the root.
   */
  @Nullable
  public final ImageView iconView;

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
  public final AppCompatImageView appCompatIconView;

  /**
   * labelView through textViewThird are required and are checked in this order: j3, k3, l3, m3,
   * n3, o3.
   */
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * Optional, unlike the three numbered text views before it; bind stores null when R.id.p3 is
   * absent.
   */
  @Nullable
  public final TextView textViewFourth;

  @Nullable
  public final Space spaceFirst;

  @Nullable
  public final Space spaceSecond;

  @Nullable
  public final Space spaceThird;

  /**
   * Required and checked last, so a missing footer is reported only after every earlier required
   * view has been found.
   */
  @NonNull
  public final AppCompatTextView footerTextView;

  private FragmentSelectTariffTariffBlockBinding(@NonNull ConstraintLayout rootView,
      @Nullable AuthSupportView supportView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull Group group, @Nullable ImageView iconView,
      @Nullable Guideline guidelineFirst, @Nullable Guideline guidelineSecond,
      @Nullable Guideline guidelineThird, @Nullable Guideline guidelineFourth,
      @Nullable Guideline guidelineFifth, @Nullable Guideline guidelineSixth,
      @Nullable ImageView imageView, @Nullable TextView textView,
      @Nullable AppCompatImageView appCompatIconView, @NonNull TextView labelView,
      @NonNull TextView descriptionView, @NonNull AppCompatTextView actionTextView,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
      @NonNull TextView textViewThird, @Nullable TextView textViewFourth, @Nullable Space spaceFirst,
      @Nullable Space spaceSecond, @Nullable Space spaceThird,
      @NonNull AppCompatTextView footerTextView) {
    this.rootView = rootView;
    this.supportView = supportView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.group = group;
    this.iconView = iconView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.guidelineFourth = guidelineFourth;
    this.guidelineFifth = guidelineFifth;
    this.guidelineSixth = guidelineSixth;
    this.imageView = imageView;
    this.textView = textView;
    this.appCompatIconView = appCompatIconView;
    this.labelView = labelView;
    this.descriptionView = descriptionView;
    this.actionTextView = actionTextView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.spaceThird = spaceThird;
    this.footerTextView = footerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to ConstraintLayout only in the return, after every lookup has passed.
   */
  @NonNull
  public static FragmentSelectTariffTariffBlockBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out to the exception below.
    int id;
    // id always holds the id of the latest lookup, and a break leaves it on the missing view. For
    // example, with R.id.O, P and c1 present but R.id.j3 absent, the exception names j3, even if
    // later required views are absent too.
    missingId: {
      id = R.id.L;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.O;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.P;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.c1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // From R.id.d1 to R.id.i3 no lookup is checked, so each of these fields may be null.
      id = R.id.d1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);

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
      AppCompatImageView appCompatIconView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.j3;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.k3;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.l3;
      AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.n3;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K3;
      Space spaceFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.L3;
      Space spaceSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.M3;
      Space spaceThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.T4;
      AppCompatTextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // Every required argument is non-null at this point; the optional ones are passed through
      // exactly as found.
      return new FragmentSelectTariffTariffBlockBinding((ConstraintLayout) rootView, supportView,
          recyclerView, titleView, group, iconView, guidelineFirst, guidelineSecond, guidelineThird,
          guidelineFourth, guidelineFifth, guidelineSixth, imageView, textView, appCompatIconView,
          labelView, descriptionView, actionTextView, textViewFirst, textViewSecond, textViewThird,
          textViewFourth, spaceFirst, spaceSecond, spaceThird, footerTextView);
    }
    // Runs only after a break, and converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
