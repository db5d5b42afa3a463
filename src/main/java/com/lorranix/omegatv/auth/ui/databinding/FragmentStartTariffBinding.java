/*
 * Binds a start-tariff layout by looking up 27 child views under a root of any View type, which is
 * stored without a cast. bind checks the ids in a fixed order. Thirteen lookups are required,
 * among them the NextButton, a run of text views and layoutThird; the other fourteen are optional
 * and may be null. The first required view that is absent stops bind with a NullPointerException
 * naming its resource. A complete set goes to the private constructor, whose final fields expose
 * the views.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.NextButton;

public final class FragmentStartTariffBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores the root without a cast, and the root itself can never
   * cause a ClassCastException.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageView imageViewFirst;

  @Nullable
  public final ImageView imageViewSecond;

  @Nullable
  public final TextView textViewFirst;

  @Nullable
  public final TextView textViewSecond;

  /**
   * Required, and the first checked lookup, so a layout without R.id.N3 fails before any text view
   * is examined.
   */
  @NonNull
  public final NextButton nextButton;

  @Nullable
  public final ConstraintLayout containerLayout;

  /**
   * textViewThird through textViewNinth are required and are checked in id order: X3, Y3, Z3, a4,
   * b4, c4, d4.
   */
  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final TextView textViewEighth;

  @NonNull
  public final TextView textViewNinth;

  @Nullable
  public final ImageView imageViewThird;

  @Nullable
  public final ConstraintLayout layoutSecond;

  /**
   * Required, though the image and layout fields on either side of it are optional.
   */
  @NonNull
  public final TextView textViewTenth;

  /**
   * Required, even though containerLayout and the other numbered layouts are optional.
   */
  @NonNull
  public final ConstraintLayout layoutThird;

  @Nullable
  public final ConstraintLayout layoutFourth;

  @Nullable
  public final TextView textViewEleventh;

  @Nullable
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final TextView textViewTwelfth;

  @NonNull
  public final TextView textViewThirteenth;

  @NonNull
  public final TextView textViewFourteenth;

  /**
   * The last four fields are optional, so a layout lacking all of them still binds.
   */
  @Nullable
  public final ConstraintLayout layoutSixth;

  @Nullable
  public final ImageView imageViewFourth;

  @Nullable
  public final TextView textViewFifteenth;

  @Nullable
  public final TextView textViewSixteenth;

  private FragmentStartTariffBinding(@NonNull View rootView, @Nullable ImageView imageViewFirst,
      @Nullable ImageView imageViewSecond, @Nullable TextView textViewFirst,
      @Nullable TextView textViewSecond, @NonNull NextButton nextButton,
      @Nullable ConstraintLayout containerLayout, @NonNull TextView textViewThird,
      @NonNull TextView textViewFourth, @NonNull TextView textViewFifth,
      @NonNull TextView textViewSixth, @NonNull TextView textViewSeventh,
      @NonNull TextView textViewEighth, @NonNull TextView textViewNinth,
      @Nullable ImageView imageViewThird, @Nullable ConstraintLayout layoutSecond,
      @NonNull TextView textViewTenth, @NonNull ConstraintLayout layoutThird,
      @Nullable ConstraintLayout layoutFourth, @Nullable TextView textViewEleventh,
      @Nullable ConstraintLayout layoutFifth, @NonNull TextView textViewTwelfth,
      @NonNull TextView textViewThirteenth, @NonNull TextView textViewFourteenth,
      @Nullable ConstraintLayout layoutSixth, @Nullable ImageView imageViewFourth,
      @Nullable TextView textViewFifteenth, @Nullable TextView textViewSixteenth) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.nextButton = nextButton;
    this.containerLayout = containerLayout;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
    this.imageViewThird = imageViewThird;
    this.layoutSecond = layoutSecond;
    this.textViewTenth = textViewTenth;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.textViewEleventh = textViewEleventh;
    this.layoutFifth = layoutFifth;
    this.textViewTwelfth = textViewTwelfth;
    this.textViewThirteenth = textViewThirteenth;
    this.textViewFourteenth = textViewFourteenth;
    this.layoutSixth = layoutSixth;
    this.imageViewFourth = imageViewFourth;
    this.textViewFifteenth = textViewFifteenth;
    this.textViewSixteenth = textViewSixteenth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in the order the fields are declared, so the reported id is always the earliest
   * missing required one in that order.
   */
  @NonNull
  public static FragmentStartTariffBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out to the exception below.
    int id;
    // id is rewritten before each lookup, so on a break it still names the view that was not
    // found. For example, if R.id.N3 through R.id.d4 and R.id.g4 resolve but R.id.i4 does not, the
    // exception names i4, even though q4, r4 and s4 were never checked.
    missingId: {
      // The four lookups before NextButton have no null check and may store null.
      id = R.id.r2;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Q2;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.s3;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);

      id = R.id.t3;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.N3;
      NextButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.O3;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.X3;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.Y3;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.Z3;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView textViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView textViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView textViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      // Optional lookups placed between required ones do not stop bind; a null here is simply
      // kept.
      id = R.id.e4;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.f4;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.g4;
      TextView textViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = R.id.i4;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.j4;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.k4;
      TextView textViewEleventh = ViewBindings.findChildViewById(rootView, id);

      id = R.id.o4;
      ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q4;
      TextView textViewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView textViewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView textViewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      // From R.id.t5 on, every lookup is optional, so nothing after s4 can make bind throw.
      id = R.id.t5;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.z5;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.A5;
      TextView textViewFifteenth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.B5;
      TextView textViewSixteenth = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed through uncast; only the child lookups are typed.
      return new FragmentStartTariffBinding(rootView, imageViewFirst, imageViewSecond, textViewFirst,
          textViewSecond, nextButton, containerLayout, textViewThird, textViewFourth, textViewFifth,
          textViewSixth, textViewSeventh, textViewEighth, textViewNinth, imageViewThird,
          layoutSecond, textViewTenth, layoutThird, layoutFourth, textViewEleventh, layoutFifth,
          textViewTwelfth, textViewThirteenth, textViewFourteenth, layoutSixth, imageViewFourth,
          textViewFifteenth, textViewSixteenth);
    }
    // Reached only after a break from the labelled block, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
