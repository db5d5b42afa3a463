/*
 * Binds the tutorial screen: a FrameLayout root holding a relative layout, a linear layout, two
 * buttons and a ViewPager, all required. inflate creates the tree and delegates to bind. bind
 * checks each child in turn and throws with the resource name of the first missing one. The root
 * is exposed twice, through getRoot and as frameLayout.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorranix.ngtv.R;

public final class ActivityTutorialBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  /**
   * Not a child lookup: bind fills this with the root view cast to FrameLayout, so it is the same
   * object as getRoot.
   */
  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout;

  public final ViewPager viewPager;

  private ActivityTutorialBinding(FrameLayout rootView, Button firstButton,
      Button secondButton, FrameLayout frameLayout,
      LinearLayout linearLayout, RelativeLayout relativeLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when asked, so parent must
   * be non-null whenever attachToParent is true.
   */
  public static ActivityTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTutorialBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.n0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws a
      // ClassCastException here, after the relative layout check but before the remaining lookups.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.n4;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.K6;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.U7;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Aa;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((FrameLayout) rootView, firstButton, secondButton,
          frameLayout, linearLayout, relativeLayout, viewPager);
    }
    // For example, if every view except the ViewPager is found, id holds the ViewPager's id, and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
