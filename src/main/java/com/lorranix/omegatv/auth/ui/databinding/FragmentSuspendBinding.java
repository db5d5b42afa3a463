/*
 * Binds a suspend-screen layout rooted at a ConstraintLayout, and can also inflate that layout
 * first. inflate builds the view tree from R.layout.q, optionally adds it to the parent, and
 * passes the root to bind. bind looks up fifteen children by R.id. Only serialView and suspendView
 * are required; the head-port and support views, guidelines, icon, progress bar, spaces and images
 * may be null. A missing required view makes bind throw a NullPointerException naming its
 * resource.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthHeadPortView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSerialView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSuspendView;

public final class FragmentSuspendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final AuthHeadPortView headPortView;

  /**
   * Required, and checked second, after the optional head-port view.
   */
  @NonNull
  public final AuthSerialView serialView;

  @Nullable
  public final AuthSupportView supportView;

  /**
   * Required, and the last check in bind, so every later lookup only gathers optional views.
   */
  @NonNull
  public final AuthSuspendView suspendView;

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
  public final AppCompatImageView iconView;

  @Nullable
  public final ProgressBar progressBar;

  @Nullable
  public final Space spaceFirst;

  @Nullable
  public final Space spaceSecond;

  @Nullable
  public final ImageView imageViewFirst;

  @Nullable
  public final ImageView imageViewSecond;

  private FragmentSuspendBinding(@NonNull ConstraintLayout rootView,
      @Nullable AuthHeadPortView headPortView, @NonNull AuthSerialView serialView,
      @Nullable AuthSupportView supportView, @NonNull AuthSuspendView suspendView,
      @Nullable Guideline guidelineFirst, @Nullable Guideline guidelineSecond,
      @Nullable Guideline guidelineThird, @Nullable Guideline guidelineFourth,
      @Nullable Guideline guidelineFifth, @Nullable AppCompatImageView iconView,
      @Nullable ProgressBar progressBar, @Nullable Space spaceFirst, @Nullable Space spaceSecond,
      @Nullable ImageView imageViewFirst, @Nullable ImageView imageViewSecond) {
    this.rootView = rootView;
    this.headPortView = headPortView;
    this.serialView = serialView;
    this.supportView = supportView;
    this.suspendView = suspendView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.guidelineFourth = guidelineFourth;
    this.guidelineFifth = guidelineFifth;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout params from
   * parent without being added to it. It then adds the root itself only when attachToParent is
   * true. In that case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a bind failure can leave the inflated root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; the cast in the return throws ClassCastException for any
   * other type.
   */
  @NonNull
  public static FragmentSuspendBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out to the exception below.
    int id;
    // id tracks the latest lookup. With R.id.J present and R.id.M absent, the break leaves id at M
    // and the message names it.
    missingId: {
      id = R.id.y;
      AuthHeadPortView headPortView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.J;
      AuthSerialView serialView = ViewBindings.findChildViewById(rootView, id);
      if (serialView == null) {
        break missingId;
      }

      id = R.id.L;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.M;
      AuthSuspendView suspendView = ViewBindings.findChildViewById(rootView, id);
      if (suspendView == null) {
        break missingId;
      }

      // The guidelines through the second image are all optional; their ids are looked up without
      // a null check.
      id = R.id.p1;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q1;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r1;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t1;
      Guideline guidelineFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.u1;
      Guideline guidelineFifth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r2;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.X2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I3;
      Space spaceFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K3;
      Space spaceSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x4;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y4;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);

      return new FragmentSuspendBinding((ConstraintLayout) rootView, headPortView, serialView,
          supportView, suspendView, guidelineFirst, guidelineSecond, guidelineThird, guidelineFourth,
          guidelineFifth, iconView, progressBar, spaceFirst, spaceSecond, imageViewFirst,
          imageViewSecond);
    }
    // Reached only through a break, and converts the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
