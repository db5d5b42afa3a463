/*
 * Holds direct references to the views of one detail layout so callers reach them without repeated
 * lookups. Callers either call inflate, which loads R.layout.F0 against a parent and hands the new
 * root to bind, or call bind on a view they already have. bind looks up each child by ID in a
 * fixed order inside a labeled block, testing required views and letting optional ones stay null.
 * The first required view not found ends the block and raises a NullPointerException naming its
 * ID. Every field is final, so a built binding never changes which views it points to.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView;
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView;
import com.lorranix.ngtv.mediateka.ui.views.FlippableGalleryView;
import com.lorranix.ngtv.mediateka.ui.views.ListImages;
import com.lorranix.ngtv.mediateka.ui.views.MainImage;

public final class KinozalDetailProgramBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a plain View because bind never casts this layout's root to a
   * narrower type.
   */
  private final View rootView;

  /**
   * May be null: bind stores whatever the R.id.w lookup returns without testing it, so callers
   * must check this field before use.
   */
  public final LinearLayout wrapLayout;

  public final ImageView posterView;

  /**
   * Never null in a constructed binding, because bind throws before reaching the constructor when
   * R.id.e0 is absent; the same holds for every field bind tests.
   */
  public final View infoSeparator;

  public final LinearLayout detailsLayout;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView titleView;

  public final LinearLayout ratingLayout;

  public final Group extraInfoGroup;

  public final LinearLayout castLayout;

  public final TextView castLabelView;

  public final TextView genreLabelView;

  public final ImageButton favoriteButton;

  public final ListImages imageList;

  public final MainImage mainImage;

  public final ImageView playIconView;

  public final FlippableGalleryView galleryView;

  public final Guideline guideline;

  public final ProgressBar loadingBar;

  public final FrameLayout playerContainer;

  public final ImageView logoView;

  public final ProgressBar episodesLoadingBar;

  public final SimpleRecyclerView firstRecyclerView;

  public final SimpleRecyclerView secondRecyclerView;

  public final SimpleRecyclerView thirdRecyclerView;

  public final SimpleRecyclerView fourthRecyclerView;

  public final NestedScrollView scrollView;

  /**
   * Of the eleven text view fields, only secondTextView, tenthTextView and eleventhTextView may be
   * null; the other eight come from tested lookups.
   */
  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  public final ExpandableTextView descriptionView;

  private KinozalDetailProgramBinding(@NonNull View rootView, @Nullable LinearLayout wrapLayout,
      @Nullable ImageView posterView, @NonNull View infoSeparator,
      @NonNull LinearLayout detailsLayout, @NonNull View topDivider,
      @NonNull View bottomDivider, @Nullable TextView titleView,
      @Nullable LinearLayout ratingLayout, @NonNull Group extraInfoGroup,
      @NonNull LinearLayout castLayout, @NonNull TextView castLabelView,
      @NonNull TextView genreLabelView, @Nullable ImageButton favoriteButton,
      @Nullable ListImages imageList, @Nullable MainImage mainImage,
      @Nullable ImageView playIconView, @Nullable FlippableGalleryView galleryView,
      @Nullable Guideline guideline, @NonNull ProgressBar loadingBar,
      @Nullable FrameLayout playerContainer, @NonNull ImageView logoView,
      @NonNull ProgressBar episodesLoadingBar, @NonNull SimpleRecyclerView firstRecyclerView,
      @NonNull SimpleRecyclerView secondRecyclerView,
      @NonNull SimpleRecyclerView thirdRecyclerView,
      @NonNull SimpleRecyclerView fourthRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView firstTextView, @Nullable TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @Nullable TextView tenthTextView,
      @Nullable TextView eleventhTextView, @NonNull ExpandableTextView descriptionView) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
    this.posterView = posterView;
    this.infoSeparator = infoSeparator;
    this.detailsLayout = detailsLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleView = titleView;
    this.ratingLayout = ratingLayout;
    this.extraInfoGroup = extraInfoGroup;
    this.castLayout = castLayout;
    this.castLabelView = castLabelView;
    this.genreLabelView = genreLabelView;
    this.favoriteButton = favoriteButton;
    this.imageList = imageList;
    this.mainImage = mainImage;
    this.playIconView = playIconView;
    this.galleryView = galleryView;
    this.guideline = guideline;
    this.loadingBar = loadingBar;
    this.playerContainer = playerContainer;
    this.logoView = logoView;
    this.episodesLoadingBar = episodesLoadingBar;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.scrollView = scrollView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.descriptionView = descriptionView;
  }

  /**
   * Returns the same view given to bind; after inflate this is the inflated layout root, never the
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KinozalDetailProgramBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.F0, parent, false);
    // Attaching is done by hand afterwards, so bind always receives the layout root; since addView
    // runs first, a missing required view throws after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so the error names the first gap. Example: if both R.id.g0
   * and R.id.b6 are absent, the exception names R.id.g0, because its test comes first and ends the
   * block.
   */
  @NonNull
  public static KinozalDetailProgramBinding bind(@NonNull View rootView) {
    // Holds the ID of the required view being tested; it is set just before each tested lookup, so
    // after a break it names the view that was not found.
    int id;
    // Every failed test breaks out of this block to the throw below, while the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Optional views are looked up without a check and may be null.
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, R.id.w);

      ImageView posterView = ViewBindings.findChildViewById(rootView, R.id.S);

      id = R.id.e0;
      View infoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infoSeparator == null) {
        // Breaking here leaves id at R.id.e0, which the code after the block turns into a resource
        // name for the message.
        break missingId;
      }

      id = R.id.g0;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.i0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.j0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // titleView and ratingLayout sit between tested lookups but never touch id, so a later
      // failure is never reported under their IDs.
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.m0);

      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.q0);

      id = R.id.i2;
      Group extraInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoGroup == null) {
        break missingId;
      }

      id = R.id.k2;
      LinearLayout castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }

      id = R.id.L2;
      TextView castLabelView = ViewBindings.findChildViewById(rootView, id);
      if (castLabelView == null) {
        break missingId;
      }

      id = R.id.O2;
      TextView genreLabelView = ViewBindings.findChildViewById(rootView, id);
      if (genreLabelView == null) {
        break missingId;
      }

      // The six unchecked lookups from R.id.g3 through R.id.D3 run back to back; any of them may
      // return null without stopping bind.
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, R.id.g3);

      ListImages imageList = ViewBindings.findChildViewById(rootView, R.id.i3);

      MainImage mainImage = ViewBindings.findChildViewById(rootView, R.id.j3);

      ImageView playIconView = ViewBindings.findChildViewById(rootView, R.id.q3);

      FlippableGalleryView galleryView = ViewBindings.findChildViewById(rootView, R.id.t3);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.D3);

      id = R.id.F4;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, R.id.G4);

      id = R.id.b6;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.b7;
      ProgressBar episodesLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (episodesLoadingBar == null) {
        break missingId;
      }

      id = R.id.o8;
      SimpleRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.q8;
      SimpleRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.t8;
      SimpleRecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.u8;
      SimpleRecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecyclerView == null) {
        break missingId;
      }

      id = R.id.K8;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F9;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.Q9);

      id = R.id.X9;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.da;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.ea;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.fa;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.na;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      TextView tenthTextView = ViewBindings.findChildViewById(rootView, R.id.pa);

      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, R.id.sa);

      id = R.id.Na;
      ExpandableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is also the constructor's parameter order. Many
      // parameters share a type, with four SimpleRecyclerView and eleven TextView, so swapping two
      // would still compile but bind the wrong views.
      return new KinozalDetailProgramBinding(rootView, wrapLayout, posterView, infoSeparator, detailsLayout, topDivider, bottomDivider, titleView, ratingLayout, extraInfoGroup, castLayout, castLabelView, genreLabelView, favoriteButton, imageList, mainImage, playIconView, galleryView, guideline, loadingBar, playerContainer, logoView, episodesLoadingBar, firstRecyclerView, secondRecyclerView, thirdRecyclerView, fourthRecyclerView, scrollView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView, ninthTextView, tenthTextView, eleventhTextView, descriptionView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, and it throws Resources.NotFoundException instead if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
