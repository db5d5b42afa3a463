/*
 * Binds a ConstraintLayout root to nine child views, among them a rounded-corner frame from a
 * shared widgets package, two AppCompat text views, a list and a group. Eight of them are
 * required, and only descriptionText may be missing. An instance comes from bind on an existing
 * root, or from inflate, which creates the layout, optionally adds it to the parent, and passes it
 * to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.android.widgets.RoundedCornersFrameLayout;
import com.lorranix.ngtv.R;

public final class ViewInfoPaidContentVerticalListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView posterImage;

  public final Space spacer;

  public final RoundedCornersFrameLayout roundedFrame;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ProgressBar progressBar;

  public final RecyclerView episodesList;

  /**
   * May be null, because bind accepts a layout without this view. Every other field is non-null
   * after bind returns.
   */
  public final TextView descriptionText;

  public final Group contentGroup;

  private ViewInfoPaidContentVerticalListBinding(ConstraintLayout rootView,
      ImageView posterImage, Space spacer,
      RoundedCornersFrameLayout roundedFrame, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ProgressBar progressBar,
      RecyclerView episodesList, TextView descriptionText,
      Group contentGroup) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.spacer = spacer;
    this.roundedFrame = roundedFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.episodesList = episodesList;
    this.descriptionText = descriptionText;
    this.contentGroup = contentGroup;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the required views in field order, skipping descriptionText, and the first missing one
   * ends the block with id naming it. That id's resource name goes into the NullPointerException
   * message. Unlike the binding for the other paid-content layout, here the spacer is required and
   * the description is optional.
   */
  public static ViewInfoPaidContentVerticalListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.l4;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.V8;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.ya;
      RoundedCornersFrameLayout roundedFrame = ViewBindings.findChildViewById(rootView, id);
      if (roundedFrame == null) {
        break missingId;
      }

      id = R.id.Fa;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ga;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Ha;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Ia;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.Ja);

      // Reached whether or not descriptionText was found, because that lookup never breaks out of
      // the block.
      id = R.id.Ka;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass. A root of another type
      // therefore fails here with a ClassCastException instead of the missing-view message.
      return new ViewInfoPaidContentVerticalListBinding((ConstraintLayout) rootView, posterImage,
          spacer, roundedFrame, titleText, subtitleText, progressBar, episodesList, descriptionText,
          contentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewInfoPaidContentVerticalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the parent's layout parameters apply. The view is added to
    // parent only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
