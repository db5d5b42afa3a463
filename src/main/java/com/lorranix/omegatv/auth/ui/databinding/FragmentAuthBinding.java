/*
 * Binds an inflated ConstraintLayout tree to typed fields so fragment code can reach its custom
 * input views, selectors, guidelines, texts and progress bar without repeated lookups. inflate
 * builds the tree and hands its root to bind. bind looks up each id below the root and stops at
 * the first required view that is absent, throwing a NullPointerException that names it. Otherwise
 * it passes every lookup result to the private constructor. Seven fields are required and never
 * null on a built instance; the rest are null when the tree lacks them.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthCodeView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthGiftView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthHeadPortView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthPhoneView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthQRView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSMSView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSelectorView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSerialView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthTariffsBlockView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthWelcomeMessageBlockView;

/**
 * Implements ViewBinding so generic fragment helpers can call getRoot; the constructor is private,
 * so instances come only from the static factories.
 */
public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout;
   * bind casts the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind throws before construction if this view is absent, so it is never null on an
   * instance.
   */
  @NonNull
  public final AuthCodeView codeView;

  /**
   * Optional: null whenever the bound tree has no view under this id, so each use needs a null
   * check.
   */
  @Nullable
  public final AuthGiftView giftView;

  @Nullable
  public final AuthHeadPortView headPortView;

  @NonNull
  public final AuthPhoneView phoneView;

  @Nullable
  public final AuthQRView qrView;

  @Nullable
  public final AuthSelectorView selectorView;

  /**
   * Same type as selectorView but found under a different id; because the types match, a swapped
   * constructor argument would still compile.
   */
  @Nullable
  public final AuthSelectorView selectorView2;

  @NonNull
  public final AuthSerialView serialView;

  @NonNull
  public final AuthSMSView smsView;

  @Nullable
  public final AuthSupportView supportView;

  @Nullable
  public final AuthTariffsBlockView tariffsBlockView;

  @Nullable
  public final AuthWelcomeMessageBlockView welcomeMessageBlockView;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final Barrier barrier;

  @Nullable
  public final AppCompatTextView textView;

  /**
   * The only required ConstraintLayout helper here; the barrier and all six guidelines may be
   * null, but a missing group makes bind throw.
   */
  @NonNull
  public final Group group;

  /**
   * The six guidelines share one type, so keep field, parameter and argument order aligned or
   * fields swap without a compile error.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final Guideline guideline4;

  @Nullable
  public final Guideline guideline5;

  @Nullable
  public final Guideline guideline6;

  @Nullable
  public final TextView textView2;

  @Nullable
  public final AppCompatImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @Nullable
  public final View view;

  @Nullable
  public final AppCompatTextView textView4;

  @Nullable
  public final Space space;

  @Nullable
  public final Space space2;

  @Nullable
  public final Space space3;

  /**
   * Stores references only and performs no lookups; it is reached solely from bind, after the
   * required views have been checked non-null.
   */
  private FragmentAuthBinding(@NonNull ConstraintLayout rootView, @NonNull AuthCodeView codeView,
      @Nullable AuthGiftView giftView, @Nullable AuthHeadPortView headPortView,
      @NonNull AuthPhoneView phoneView, @Nullable AuthQRView qrView,
      @Nullable AuthSelectorView selectorView, @Nullable AuthSelectorView selectorView2,
      @NonNull AuthSerialView serialView, @NonNull AuthSMSView smsView,
      @Nullable AuthSupportView supportView, @Nullable AuthTariffsBlockView tariffsBlockView,
      @Nullable AuthWelcomeMessageBlockView welcomeMessageBlockView, @Nullable ImageView imageView,
      @Nullable Barrier barrier, @Nullable AppCompatTextView textView, @NonNull Group group,
      @Nullable Guideline guideline, @Nullable Guideline guideline2, @Nullable Guideline guideline3,
      @Nullable Guideline guideline4, @Nullable Guideline guideline5, @Nullable Guideline guideline6,
      @Nullable TextView textView2, @Nullable AppCompatImageView imageView2,
      @NonNull ProgressBar progressBar, @NonNull TextView textView3, @Nullable View view,
      @Nullable AppCompatTextView textView4, @Nullable Space space, @Nullable Space space2,
      @Nullable Space space3) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.giftView = giftView;
    this.headPortView = headPortView;
    this.phoneView = phoneView;
    this.qrView = qrView;
    this.selectorView = selectorView;
    this.selectorView2 = selectorView2;
    this.serialView = serialView;
    this.smsView = smsView;
    this.supportView = supportView;
    this.tariffsBlockView = tariffsBlockView;
    this.welcomeMessageBlockView = welcomeMessageBlockView;
    this.imageView = imageView;
    this.barrier = barrier;
    this.textView = textView;
    this.group = group;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.view = view;
    this.textView4 = textView4;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree and binds it in one call; bind's missing-view exception propagates from here
   * unchanged.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params for the root and the inflater returns the root rather than the parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so when a required view is null the break leaves id holding that
   * view's resource id for the error message.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    // Labeled block used as a forward jump: any break skips the return and falls through to the
    // throw, while success returns from inside the block.
    missingId: {
      id = R.id.w;
      // findChildViewById searches below rootView, not rootView itself, and returns null for an
      // absent id; its generic result is cast to the local's type, so a view of another class
      // throws ClassCastException instead.
      AuthCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.x;
      AuthGiftView giftView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y;
      AuthHeadPortView headPortView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.C;
      AuthPhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.G;
      AuthQRView qrView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.H;
      AuthSelectorView selectorView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I;
      AuthSelectorView selectorView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.J;
      AuthSerialView serialView = ViewBindings.findChildViewById(rootView, id);
      // Example: if codeView and phoneView are found but serialView is not, id still holds the
      // value set just above. The exception then names serialView's resource, and no later lookup
      // runs.
      if (serialView == null) {
        break missingId;
      }

      id = R.id.K;
      AuthSMSView smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.L;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.O;
      AuthTariffsBlockView tariffsBlockView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.R;
      AuthWelcomeMessageBlockView welcomeMessageBlockView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.S;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.X;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.m1;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.o1;
      // Unlike the optional guidelines and barrier, the group must exist or bind fails here.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.p1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q1;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r1;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.s1;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t1;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.u1;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.D1;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.X2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Z2;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.x3;
      View view = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y3;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I3;
      Space space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K3;
      Space space2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.L3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);

      // The cast runs only after every required view is found; a root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view message.
      return new FragmentAuthBinding((ConstraintLayout) rootView, codeView, giftView, headPortView,
          phoneView, qrView, selectorView, selectorView2, serialView, smsView, supportView,
          tariffsBlockView, welcomeMessageBlockView, imageView, barrier, textView, group, guideline,
          guideline2, guideline3, guideline4, guideline5, guideline6, textView2, imageView2,
          progressBar, textView3, view, textView4, space, space2, space3);
    }
    // Reached only through a break; getResourceName turns the last assigned id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
