/*
 * Binds one inflated layout to typed references to its views, so callers reach each widget through
 * a final field instead of searching the tree themselves. inflate creates the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up every view by its
 * R.id; on the first required view it cannot find, it stops and throws a NullPointerException
 * naming that id. Fields marked @Nullable are filled only when their lookup succeeds, so a tree
 * without those views still binds. The object holds no state beyond these references, which the
 * private constructor sets once.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.android.widgets.RoundedCornersFrameLayout;
import com.lorranix.common.android.widgets.RoundedCornersImageView;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView;
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView;
import com.lorranix.ngtv.mediateka.ui.views.MainImage;
import com.lorranix.ngtv.mediateka.ui.views.QualityView;
import com.lorranix.ngtv.mediateka.ui.views.RatingView;

/**
 * A view binding for the {@code R.layout.h} layout.
 */
public final class CatalogDetailProgramBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a container type, so bind accepts any root without a cast;
   * getRoot hands back exactly this object.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Barrier barrier;

  @Nullable
  public final View firstView;

  /**
   * Required even though it is typed as a plain View: bind throws if its id is not found, so this
   * is never null on a built instance.
   */
  @NonNull
  public final View secondView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @Nullable
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  /**
   * A ConstraintLayout Group only references other views; setting its visibility applies to the
   * views it lists, not to a view of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final MainImage mainImage;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar secondaryLoadingIndicator;

  @NonNull
  public final BaseCatalogRecyclerView firstRecyclerView;

  @NonNull
  public final BaseCatalogRecyclerView secondRecyclerView;

  @NonNull
  public final BaseCatalogRecyclerView thirdRecyclerView;

  @NonNull
  public final BaseCatalogRecyclerView fourthRecyclerView;

  @NonNull
  public final BaseCatalogRecyclerView fifthRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Refers to the stub itself: once inflate() is called on it, the stub removes itself from the
   * hierarchy and this field no longer points at anything on screen, so use the View that
   * inflate() returns for the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final AppCompatTextView firstCompatTextView;

  @NonNull
  public final QualityView qualityView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final View thirdView;

  @Nullable
  public final ImageView thirdImageView;

  @Nullable
  public final View fourthView;

  @Nullable
  public final RoundedCornersFrameLayout roundedFrameLayout;

  @NonNull
  public final View fifthView;

  @Nullable
  public final View sixthView;

  @NonNull
  public final AppCompatTextView secondCompatTextView;

  @NonNull
  public final AppCompatTextView thirdCompatTextView;

  @Nullable
  public final ImageView fourthImageView;

  @Nullable
  public final ImageView fifthImageView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final ImageButton imageButton;

  @Nullable
  public final RoundedCornersImageView roundedImageView;

  @Nullable
  public final Space fourthSpace;

  @Nullable
  public final Space fifthSpace;

  @Nullable
  public final AppCompatTextView fourthCompatTextView;

  private CatalogDetailProgramBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @Nullable View firstView, @NonNull View secondView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout,
      @Nullable LinearLayout fifthLinearLayout, @NonNull LinearLayout sixthLinearLayout,
      @NonNull Group group, @NonNull LinearLayout seventhLinearLayout,
      @NonNull MainImage mainImage, @NonNull ImageView firstImageView,
      @NonNull Space firstSpace, @NonNull Space secondSpace, @NonNull Space thirdSpace,
      @NonNull ImageView secondImageView, @NonNull ProgressBar loadingIndicator,
      @NonNull ProgressBar secondaryLoadingIndicator,
      @NonNull BaseCatalogRecyclerView firstRecyclerView,
      @NonNull BaseCatalogRecyclerView secondRecyclerView,
      @NonNull BaseCatalogRecyclerView thirdRecyclerView,
      @NonNull BaseCatalogRecyclerView fourthRecyclerView,
      @NonNull BaseCatalogRecyclerView fifthRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewStub viewStub,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ExpandableTextView expandableTextView, @NonNull TextView thirdTextView,
      @NonNull RatingView ratingView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull AppCompatTextView firstCompatTextView,
      @NonNull QualityView qualityView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull View thirdView,
      @Nullable ImageView thirdImageView, @Nullable View fourthView,
      @Nullable RoundedCornersFrameLayout roundedFrameLayout, @NonNull View fifthView,
      @Nullable View sixthView, @NonNull AppCompatTextView secondCompatTextView,
      @NonNull AppCompatTextView thirdCompatTextView, @Nullable ImageView fourthImageView,
      @Nullable ImageView fifthImageView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull AppCompatTextView countryText,
      @NonNull ImageButton imageButton, @Nullable RoundedCornersImageView roundedImageView,
      @Nullable Space fourthSpace, @Nullable Space fifthSpace,
      @Nullable AppCompatTextView fourthCompatTextView) {
    // The assignments do no checking of their own; the non-null guarantee on required fields comes
    // entirely from bind stopping before this point if any of them is absent.
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.group = group;
    this.seventhLinearLayout = seventhLinearLayout;
    this.mainImage = mainImage;
    this.firstImageView = firstImageView;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.thirdSpace = thirdSpace;
    this.secondImageView = secondImageView;
    this.loadingIndicator = loadingIndicator;
    this.secondaryLoadingIndicator = secondaryLoadingIndicator;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.fifthRecyclerView = fifthRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.viewStub = viewStub;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.expandableTextView = expandableTextView;
    this.thirdTextView = thirdTextView;
    this.ratingView = ratingView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.firstCompatTextView = firstCompatTextView;
    this.qualityView = qualityView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.thirdView = thirdView;
    this.thirdImageView = thirdImageView;
    this.fourthView = fourthView;
    this.roundedFrameLayout = roundedFrameLayout;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.secondCompatTextView = secondCompatTextView;
    this.thirdCompatTextView = thirdCompatTextView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.countryText = countryText;
    this.imageButton = imageButton;
    this.roundedImageView = roundedImageView;
    this.fourthSpace = fourthSpace;
    this.fifthSpace = fifthSpace;
    this.fourthCompatTextView = fourthCompatTextView;
  }

  /**
   * Returns the same root that bind received; for an instance made by inflate, that is the freshly
   * inflated view, which sits inside the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static CatalogDetailProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type for the root without adding it yet; the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is absent from the freshly inflated tree, bind throws here, so inflate
    // never returns a half-filled binding.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView in one fixed sequence. Required lookups set id first
   * and then break out of the labeled block on null; optional lookups leave id alone and keep
   * whatever they find, null included.
   */
  @NonNull
  public static CatalogDetailProgramBinding bind(@NonNull View rootView) {
    // Views looked up without a null check are optional.
    int id;
    // Finishing the block means returning a binding, so the code after it runs only when a break
    // fired; at that moment id holds the id of the first required view not found. For example, if
    // the view with R.id.s0 is absent, id was set to R.id.s0 just before that lookup, and the
    // thrown message names that resource.
    missingId: {
      // Optional lookups use the id constant inline and never assign id, so a null here neither
      // aborts binding nor shows up in the error message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.F);
      View firstView = ViewBindings.findChildViewById(rootView, R.id.J);

      // This is the first required lookup; from here on each required view is checked right away,
      // so binding stops at the earliest absent view and none of the later lookups run.
      id = R.id.r0;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      // break leaves the whole labeled block, skipping every later lookup and the return.
      if (secondView == null) {
        break missingId;
      }

      // Assigning id before the lookup is what lets the throw report this view; without this line,
      // a failure here would report R.id.r0, the id set last.
      id = R.id.s0;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      // Optional and placed between required lookups; its position does not affect errors because
      // it leaves id unchanged.
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, R.id.w0);

      id = R.id.x0;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = R.id.y0;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout seventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLinearLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      MainImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.B0;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.C0;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.D0;
      Space secondSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = R.id.E0;
      Space thirdSpace = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpace == null) {
        break missingId;
      }

      id = R.id.F0;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.G0;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.H0;
      ProgressBar secondaryLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.I0;
      BaseCatalogRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.J0;
      BaseCatalogRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.K0;
      BaseCatalogRecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.L0;
      BaseCatalogRecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecyclerView == null) {
        break missingId;
      }

      id = R.id.M0;
      BaseCatalogRecyclerView fifthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fifthRecyclerView == null) {
        break missingId;
      }

      id = R.id.N0;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.O0;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.P0;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.R0;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.T0;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.U0;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.W0;
      AppCompatTextView firstCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstCompatTextView == null) {
        break missingId;
      }

      id = R.id.X0;
      QualityView qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Z0;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.q1;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // These three are optional, so a tree without them still binds and the fields they fill stay
      // null.
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, R.id.r1);
      View fourthView = ViewBindings.findChildViewById(rootView, R.id.s1);
      RoundedCornersFrameLayout roundedFrameLayout =
          ViewBindings.findChildViewById(rootView, R.id.t1);

      id = R.id.B1;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      View sixthView = ViewBindings.findChildViewById(rootView, R.id.C1);

      id = R.id.D1;
      AppCompatTextView secondCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondCompatTextView == null) {
        break missingId;
      }

      id = R.id.E1;
      AppCompatTextView thirdCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCompatTextView == null) {
        break missingId;
      }

      // Two more optional image views; their ids never reach the throw at the end.
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, R.id.w2);
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, R.id.x2);

      id = R.id.L2;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.M2;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.O2;
      AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The remaining optional views are looked up only after every required view has been found,
      // since any earlier break skips them.
      RoundedCornersImageView roundedImageView = ViewBindings.findChildViewById(rootView, R.id.U5);
      Space fourthSpace = ViewBindings.findChildViewById(rootView, R.id.U8);
      Space fifthSpace = ViewBindings.findChildViewById(rootView, R.id.V8);
      AppCompatTextView fourthCompatTextView = ViewBindings.findChildViewById(rootView, R.id.ba);

      // Arguments are positional and must follow the constructor's parameter order exactly; the
      // required ones are known to be non-null here because every null check above passed.
      return new CatalogDetailProgramBinding(rootView, barrier, firstView, secondView,
          firstLinearLayout, secondLinearLayout, thirdLinearLayout, fourthLinearLayout,
          fifthLinearLayout, sixthLinearLayout, group, seventhLinearLayout, mainImage,
          firstImageView, firstSpace, secondSpace, thirdSpace, secondImageView, loadingIndicator,
          secondaryLoadingIndicator, firstRecyclerView, secondRecyclerView, thirdRecyclerView,
          fourthRecyclerView, fifthRecyclerView, nestedScrollView, viewStub, firstTextView,
          secondTextView, expandableTextView, thirdTextView, ratingView, fourthTextView,
          fifthTextView, firstCompatTextView, qualityView, sixthTextView, seventhTextView,
          thirdView, thirdImageView, fourthView, roundedFrameLayout, fifthView, sixthView,
          secondCompatTextView, thirdCompatTextView, fourthImageView, fifthImageView,
          eighthTextView, ninthTextView, countryText, imageButton, roundedImageView, fourthSpace,
          fifthSpace, fourthCompatTextView);
    }
    // Resources.getResourceName turns the integer id into a name in package:type/entry form, so
    // the message identifies the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract; callers get an unchecked
    // NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
