/*
 * Binds a ConstraintLayout tree of payment widgets, texts, groups, guidelines, images and a
 * progress bar to typed fields. bind walks the ids in a fixed order and stops at the first
 * required view that is absent, throwing a NullPointerException that names it. Otherwise it passes
 * the root and all thirty-six lookup results to the private constructor. Fourteen fields are
 * required and never null on a built instance; the other twenty-two are null when the tree lacks
 * them. There is no inflate factory, so callers inflate the layout and pass its root.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.ui.HomeMenuUserView;
import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;
import com.lorranix.omegatv.auth.ui.b2c.payment.views.LiqpayPaymentView;
import com.lorranix.omegatv.auth.ui.b2c.payment.views.PaymentButtonView;
import com.lorranix.omegatv.auth.ui.b2c.payment.views.PaymentImportantView;
import com.lorranix.omegatv.auth.ui.b2c.payment.views.PaymentSumCharge;

public final class FragmentPaymentTariffOmegaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required here, unlike the barriers in the other bindings, so a tree without it fails bind at
   * the very first lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View view;

  /**
   * Of the three groups only group2 is required; group and group3 stay null when absent.
   */
  @Nullable
  public final Group group;

  /**
   * textView to textView12 share one type, so a misordered constructor argument compiles and
   * silently swaps fields; keep field, parameter and argument order in step.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Group group2;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final Guideline guideline4;

  @Nullable
  public final TextView textView4;

  @Nullable
  public final TextView textView5;

  /**
   * Required; bind throws if the tree has no view under this id.
   */
  @NonNull
  public final PaymentImportantView paymentImportantView;

  @Nullable
  public final View view2;

  @Nullable
  public final TextView textView6;

  /**
   * The two PaymentButtonView fields are both required and are told apart only by their ids.
   */
  @NonNull
  public final PaymentButtonView paymentButtonView;

  @Nullable
  public final TextView textView7;

  /**
   * Optional: null when the tree has no view under this id, so callers must check before use.
   */
  @Nullable
  public final LiqpayPaymentView liqpayPaymentView;

  @Nullable
  public final AppCompatImageView imageView;

  @Nullable
  public final AppCompatImageView imageView2;

  @Nullable
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Nullable
  public final TextView textView10;

  /**
   * Optional, like liqpayPaymentView; only the two button views, paymentImportantView and the
   * progress bar are required among the custom and widget views.
   */
  @Nullable
  public final PaymentSumCharge paymentSumCharge;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final AppCompatImageView imageView4;

  @NonNull
  public final PaymentButtonView paymentButtonView2;

  /**
   * Required container; its absence stops bind with the missing-view exception.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @Nullable
  public final Group group3;

  @Nullable
  public final Space space;

  @NonNull
  public final TextView textView11;

  @Nullable
  public final AuthSupportView supportView;

  @Nullable
  public final TextView textView12;

  /**
   * Optional view whose class comes from a package outside this module's auth UI; null when
   * absent.
   */
  @Nullable
  public final HomeMenuUserView homeMenuUserView;

  /**
   * Stores the given references without checks of its own; bind has already ensured the fourteen
   * required arguments are non-null.
   */
  private FragmentPaymentTariffOmegaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View view, @Nullable Group group, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Group group2,
      @Nullable Guideline guideline, @Nullable Guideline guideline2, @Nullable Guideline guideline3,
      @Nullable Guideline guideline4, @Nullable TextView textView4, @Nullable TextView textView5,
      @NonNull PaymentImportantView paymentImportantView, @Nullable View view2,
      @Nullable TextView textView6, @NonNull PaymentButtonView paymentButtonView,
      @Nullable TextView textView7, @Nullable LiqpayPaymentView liqpayPaymentView,
      @Nullable AppCompatImageView imageView, @Nullable AppCompatImageView imageView2,
      @Nullable AppCompatImageView imageView3, @NonNull TextView textView8,
      @NonNull TextView textView9, @Nullable TextView textView10,
      @Nullable PaymentSumCharge paymentSumCharge, @NonNull ProgressBar progressBar,
      @Nullable AppCompatImageView imageView4, @NonNull PaymentButtonView paymentButtonView2,
      @NonNull LinearLayout linearLayout, @Nullable Group group3, @Nullable Space space,
      @NonNull TextView textView11, @Nullable AuthSupportView supportView,
      @Nullable TextView textView12, @Nullable HomeMenuUserView homeMenuUserView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.view = view;
    this.group = group;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.group2 = group2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.paymentImportantView = paymentImportantView;
    this.view2 = view2;
    this.textView6 = textView6;
    this.paymentButtonView = paymentButtonView;
    this.textView7 = textView7;
    this.liqpayPaymentView = liqpayPaymentView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.paymentSumCharge = paymentSumCharge;
    this.progressBar = progressBar;
    this.imageView4 = imageView4;
    this.paymentButtonView2 = paymentButtonView2;
    this.linearLayout = linearLayout;
    this.group3 = group3;
    this.space = space;
    this.textView11 = textView11;
    this.supportView = supportView;
    this.textView12 = textView12;
    this.homeMenuUserView = homeMenuUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same labeled-block scheme as the other bindings: id is set before each lookup, so a break
   * leaves it naming the absent required view.
   */
  @NonNull
  public static FragmentPaymentTariffOmegaBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    missingId: {
      // First lookup, and required: a missing barrier throws before any other view is searched.
      id = R.id.W;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.f0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.k0;
      // Optional lookups never break, so an absent group just stays null.
      Group group = ViewBindings.findChildViewById(rootView, id);

      id = R.id.e1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.n1;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.w1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x1;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y1;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.A1;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.B1;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.C1;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.H1;
      PaymentImportantView paymentImportantView = ViewBindings.findChildViewById(rootView, id);
      if (paymentImportantView == null) {
        break missingId;
      }

      id = R.id.j2;
      View view2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.k2;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.n2;
      PaymentButtonView paymentButtonView = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonView == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q2;
      LiqpayPaymentView liqpayPaymentView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.s2;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v2;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.B2;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.C2;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.E2;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.F2;
      PaymentSumCharge paymentSumCharge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.H2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.S2;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.T2;
      PaymentButtonView paymentButtonView2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonView2 == null) {
        break missingId;
      }

      id = R.id.U2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.q3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.H3;
      Space space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.n4;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      // Example: if every earlier required view exists but textView11 is absent, the break leaves
      // id at the value set just above. The message names that id, and the last three lookups are
      // skipped.
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.t4;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      // Lookups run in the listed order, which decides only which absent required view is reported
      // first, since optional lookups never break.
      id = R.id.v5;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.u5;
      HomeMenuUserView homeMenuUserView = ViewBindings.findChildViewById(rootView, id);

      // Casts the root only after all fourteen required views are found; a root of another type
      // fails here with ClassCastException.
      return new FragmentPaymentTariffOmegaBinding((ConstraintLayout) rootView, barrier, view, group,
          textView, textView2, textView3, group2, guideline, guideline2, guideline3, guideline4,
          textView4, textView5, paymentImportantView, view2, textView6, paymentButtonView, textView7,
          liqpayPaymentView, imageView, imageView2, imageView3, textView8, textView9, textView10,
          paymentSumCharge, progressBar, imageView4, paymentButtonView2, linearLayout, group3, space,
          textView11, supportView, textView12, homeMenuUserView);
    }
    // Reached only by a break; resolves the last assigned id to its package:type/entry name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
