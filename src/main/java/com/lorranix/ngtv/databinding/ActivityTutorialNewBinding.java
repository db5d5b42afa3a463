/*
 * Binds the newer tutorial screen, whose fourteen child views are all optional: seven guidelines,
 * header and footer text, an image, an overlay, a progress bar, a recycler view and a ViewPager2.
 * bind never throws for a missing view. Each field is simply null when its id is not found under
 * the root, so code using this binding must null-check every field. The root is kept as a plain
 * View with no cast, so any root type is accepted.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView;

public final class ActivityTutorialNewBinding implements ViewBinding {
  private final View rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn. Each of the seven
   * fields is null when its id is not found.
   */
  public final Guideline guidelineFifth;

  public final Guideline guidelineFirst;

  public final Guideline guidelineFourth;

  public final Guideline guidelineSecond;

  public final Guideline guidelineSeventh;

  public final Guideline guidelineSixth;

  public final Guideline guidelineThird;

  public final TextView headerText;

  public final AppCompatImageView imageView;

  public final TextView footerText;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted without a cast.
   */
  public final View overlayView;

  public final ProgressBar progressBar;

  public final SimpleRecyclerView recyclerView;

  public final ViewPager2 viewPager;

  private ActivityTutorialNewBinding(View rootView, Guideline guidelineFifth,
      Guideline guidelineFirst, Guideline guidelineFourth,
      Guideline guidelineSecond, Guideline guidelineSeventh,
      Guideline guidelineSixth, Guideline guidelineThird,
      TextView headerText, AppCompatImageView imageView,
      TextView footerText, View overlayView, ProgressBar progressBar,
      SimpleRecyclerView recyclerView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guidelineFifth = guidelineFifth;
    this.guidelineFirst = guidelineFirst;
    this.guidelineFourth = guidelineFourth;
    this.guidelineSecond = guidelineSecond;
    this.guidelineSeventh = guidelineSeventh;
    this.guidelineSixth = guidelineSixth;
    this.guidelineThird = guidelineThird;
    this.headerText = headerText;
    this.imageView = imageView;
    this.footerText = footerText;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivityTutorialNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when asked, so parent must
   * be non-null whenever attachToParent is true.
   */
  public static ActivityTutorialNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTutorialNewBinding bind(View rootView) {
    // Every view of this layout is optional and may stay null.
    Guideline guidelineFifth = ViewBindings.findChildViewById(rootView, R.id.K3);
    Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, R.id.G3);
    Guideline guidelineFourth = ViewBindings.findChildViewById(rootView, R.id.J3);
    Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, R.id.H3);
    Guideline guidelineSeventh = ViewBindings.findChildViewById(rootView, R.id.M3);
    Guideline guidelineSixth = ViewBindings.findChildViewById(rootView, R.id.L3);
    Guideline guidelineThird = ViewBindings.findChildViewById(rootView, R.id.I3);
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.a0);
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.M8);
    TextView footerText = ViewBindings.findChildViewById(rootView, R.id.U9);
    View overlayView = ViewBindings.findChildViewById(rootView, R.id.za);
    // Uses the same id constant as ActivityAuthBinding's progress bar. The lookup searches only
    // under this root, so the two layouts do not affect each other.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.a7);
    SimpleRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.y8);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.Qa);

    // The guidelines are passed in constructor order (fifth, first, fourth, second, seventh,
    // sixth, third), which all share the Guideline type. Swapping two of them would compile
    // silently and leave the fields pointing at the wrong guidelines.
    return new ActivityTutorialNewBinding(rootView, guidelineFifth, guidelineFirst, guidelineFourth,
        guidelineSecond, guidelineSeventh, guidelineSixth, guidelineThird, headerText, imageView,
        footerText, overlayView, progressBar, recyclerView, viewPager);
  }
}
