/*
 * Binds an already inflated view tree to typed references for thirty-two child views, found by id
 * under a caller-supplied root, and exposes them as public final fields. bind is the only way to
 * build an instance. It looks up each id in a fixed order and passes the results to the private
 * constructor. It throws if any of the eighteen views it checks is absent. Fields without @NonNull
 * come from lookups that bind never checks, so they can hold null. There is no inflate method
 * here; getRoot hands back the same root that was passed to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.android.widgets.RoundedCornersImageView;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView;
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView;
import com.lorranix.ngtv.mediateka.ui.views.ListImages;
import com.lorranix.ngtv.mediateka.ui.views.MainImage;
import com.lorranix.ngtv.mediateka.ui.views.QualityView;
import com.lorranix.ngtv.widgets.tagview.TagView;

public final class ItemInfoTelecastMediatekaBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout subclass because bind never casts the root; getRoot
   * returns this exact object.
   */
  @NonNull
  private final View rootView;

  public final Barrier bottomBarrier;

  @NonNull
  public final ExpandableTextView descriptionText;

  public final Guideline endGuideline;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final AppCompatTextView headerText;

  public final LinearLayout infoLayout;

  public final ListImages imagesList;

  @NonNull
  public final SimpleRecyclerView castRecycler;

  @NonNull
  public final ProgressBar progressBar;

  public final ImageButton closeButton;

  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  public final Barrier topBarrier;

  public final ProgressBar loadingProgress;

  @NonNull
  public final QualityView qualityView;

  @NonNull
  public final NestedScrollView scrollView;

  public final Space spacer;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RoundedCornersImageView posterImage;

  public final MainImage mainImage;

  public final TextView yearText;

  public final Guideline startGuideline;

  @NonNull
  public final SimpleRecyclerView crewRecycler;

  @NonNull
  public final TextView subtitleText;

  public final ImageView playIcon;

  @NonNull
  public final TextView ratingText;

  public final AppCompatTextView titleText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final TagView tagView;

  /**
   * Parameters follow the lookup order in bind, not the field order above. Many of them share a
   * type (View, TextView, Barrier, Guideline, ProgressBar, SimpleRecyclerView). A swapped argument
   * would still compile and silently bind the wrong view, so bind's call must keep exactly this
   * sequence.
   */
  private ItemInfoTelecastMediatekaBinding(@NonNull View rootView, Barrier topBarrier,
      Barrier bottomBarrier, @NonNull View firstDivider,
      AppCompatTextView titleText, @NonNull View secondDivider,
      @NonNull ImageView logoImage, @NonNull TextView subtitleText, @NonNull View thirdDivider,
      LinearLayout infoLayout, @NonNull TextView durationText,
      @NonNull TextView genreText, ImageButton closeButton, Space spacer,
      ListImages imagesList, MainImage mainImage, ImageView playIcon,
      Guideline startGuideline, Guideline endGuideline,
      @NonNull ProgressBar progressBar, @NonNull RoundedCornersImageView posterImage,
      ProgressBar loadingProgress, @NonNull QualityView qualityView,
      @NonNull SimpleRecyclerView castRecycler, @NonNull SimpleRecyclerView crewRecycler,
      @NonNull TagView tagView, @NonNull TextView ratingText, @NonNull View placeholderView,
      TextView yearText, @NonNull NestedScrollView scrollView,
      ConstraintLayout contentLayout, @NonNull ExpandableTextView descriptionText,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.firstDivider = firstDivider;
    this.titleText = titleText;
    this.secondDivider = secondDivider;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.thirdDivider = thirdDivider;
    this.infoLayout = infoLayout;
    this.durationText = durationText;
    this.genreText = genreText;
    this.closeButton = closeButton;
    this.spacer = spacer;
    this.imagesList = imagesList;
    this.mainImage = mainImage;
    this.playIcon = playIcon;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.progressBar = progressBar;
    this.posterImage = posterImage;
    this.loadingProgress = loadingProgress;
    this.qualityView = qualityView;
    this.castRecycler = castRecycler;
    this.crewRecycler = crewRecycler;
    this.tagView = tagView;
    this.ratingText = ratingText;
    this.placeholderView = placeholderView;
    this.yearText = yearText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child id under rootView with ViewBindings.findChildViewById, which returns null
   * when no descendant carries that id. For a checked view, a null result breaks out of the
   * missingId block to the throw below; otherwise every found view goes to the constructor. A view
   * found under an id but of another class fails with ClassCastException at its assignment,
   * because the generic result is cast to the declared type. Lookups run in order, so only the
   * first missing checked id is reported.
   */
  @NonNull
  public static ItemInfoTelecastMediatekaBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup. Every break is preceded by an assignment to it, so after
    // a break it names the view that was not found.
    int id;
    // Labeled block used as a forward jump: break missingId skips the return and falls through to
    // the error path. Every path through the block either breaks or returns.
    missingId: {
      // Views that only exist in some layout variants are not required.
      id = R.id.G;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.e0;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.f0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.j0;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.l0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.M1;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.N1;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.L2;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.O2;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.h3;
      Space spacer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.i3;
      ListImages imagesList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.j3;
      MainImage mainImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.q3;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.D3;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.E3;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.F4;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.b6;
      RoundedCornersImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.b7;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.l8;
      QualityView qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      id = R.id.v8;
      SimpleRecyclerView castRecycler = ViewBindings.findChildViewById(rootView, id);
      if (castRecycler == null) {
        break missingId;
      }

      id = R.id.x8;
      SimpleRecyclerView crewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (crewRecycler == null) {
        break missingId;
      }

      id = R.id.j9;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.da;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.ga;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Ca;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Ma;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Na;
      ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.Oa;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only when all eighteen checked lookups succeeded; the fourteen unchecked results
      // are passed on as found, null included.
      return new ItemInfoTelecastMediatekaBinding(rootView, topBarrier, bottomBarrier, firstDivider,
          titleText, secondDivider, logoImage, subtitleText, thirdDivider, infoLayout, durationText,
          genreText, closeButton, spacer, imagesList, mainImage, playIcon, startGuideline,
          endGuideline, progressBar, posterImage, loadingProgress, qualityView, castRecycler,
          crewRecycler, tagView, ratingText, placeholderView, yearText, scrollView, contentLayout,
          descriptionText, headerText);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message. This
    // local String does not clash with the label, since Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, and no binding object
    // is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
