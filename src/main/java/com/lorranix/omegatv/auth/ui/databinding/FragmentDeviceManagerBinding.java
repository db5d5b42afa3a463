/*
 * Maps a ConstraintLayout tree that callers inflate themselves onto typed fields. bind looks up
 * each id below the root and throws a NullPointerException naming the first required view that is
 * absent; otherwise it builds an instance from every lookup result. Four fields are required: the
 * two plain Views, the RecyclerView and textView. The rest are null when the tree lacks them.
 * There is no inflate factory, so callers must inflate the matching layout and pass its root.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthHeadPortView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.ButtonArrowView;

public final class FragmentDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final AuthSupportView supportView;

  @Nullable
  public final ButtonArrowView buttonArrowView;

  @Nullable
  public final Barrier barrier;

  /**
   * Required and typed as plain View, so any widget class under this id matches without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @Nullable
  public final ImageView imageView;

  /**
   * The four guidelines share one type; keep their parameter and argument order aligned, since a
   * swap compiles silently.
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
  public final AuthHeadPortView headPortView;

  @Nullable
  public final ImageView imageView2;

  /**
   * Required; bind throws the missing-view exception if the tree has no view under this id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final AppCompatImageView imageView3;

  @Nullable
  public final Space space;

  /**
   * Required, while textView2 to textView4 are optional and may be null.
   */
  @NonNull
  public final TextView textView;

  @Nullable
  public final TextView textView2;

  @Nullable
  public final TextView textView3;

  @Nullable
  public final TextView textView4;

  /**
   * Assigns the lookup results as given; private, so only bind creates instances, after its null
   * checks pass.
   */
  private FragmentDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @Nullable AuthSupportView supportView, @Nullable ButtonArrowView buttonArrowView,
      @Nullable Barrier barrier, @NonNull View view, @NonNull View view2,
      @Nullable ImageView imageView, @Nullable Guideline guideline, @Nullable Guideline guideline2,
      @Nullable Guideline guideline3, @Nullable Guideline guideline4,
      @Nullable AuthHeadPortView headPortView, @Nullable ImageView imageView2,
      @NonNull RecyclerView recyclerView, @Nullable AppCompatImageView imageView3,
      @Nullable Space space, @NonNull TextView textView, @Nullable TextView textView2,
      @Nullable TextView textView3, @Nullable TextView textView4) {
    this.rootView = rootView;
    this.supportView = supportView;
    this.buttonArrowView = buttonArrowView;
    this.barrier = barrier;
    this.view = view;
    this.view2 = view2;
    this.imageView = imageView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.headPortView = headPortView;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.imageView3 = imageView3;
    this.space = space;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labeled-block scheme as the other bindings: id is set before each lookup, so a
   * break leaves it naming the absent view.
   */
  @NonNull
  public static FragmentDeviceManagerBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    missingId: {
      // Optional lookups never break the block; an absent view just leaves its local null.
      id = R.id.L;
      AuthSupportView supportView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.T;
      ButtonArrowView buttonArrowView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Z;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.c0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.d0;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.Z0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      // FragmentAuthBinding reads these same ids into differently named guideline fields; this
      // causes no conflict because each binding searches only below its own root.
      id = R.id.q1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r1;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t1;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.u1;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.B1;
      AuthHeadPortView headPortView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.k2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.h3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.i3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.K3;
      Space space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.l5;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // Example: if view, view2 and recyclerView are present but textView is absent, the block
      // breaks here and the message names the id set just above. textView2 to textView4 are then
      // never looked up.
      if (textView == null) {
        break missingId;
      }

      id = R.id.q5;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r5;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.s5;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);

      // The root is cast only after all four required views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentDeviceManagerBinding((ConstraintLayout) rootView, supportView,
          buttonArrowView, barrier, view, view2, imageView, guideline, guideline2, guideline3,
          guideline4, headPortView, imageView2, recyclerView, imageView3, space, textView, textView2,
          textView3, textView4);
    }
    // Runs only after a break; turns the last assigned id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
