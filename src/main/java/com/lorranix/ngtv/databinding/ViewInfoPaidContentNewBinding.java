/*
 * Binds a ConstraintLayout root to eight child views. Seven of them must exist, while the spacer
 * is looked up but may be missing. A caller either inflates the layout through inflate, which adds
 * the view to the parent on request and then calls bind, or passes an existing root straight to
 * bind. After a successful bind every field except spacer is non-null.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ViewInfoPaidContentNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView posterImage;

  /**
   * Null when the layout has no such view, because bind stores whatever the lookup returned
   * without checking it.
   */
  public final Space spacer;

  public final ImageView channelLogo;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView episodesList;

  public final TextView descriptionText;

  public final Group contentGroup;

  private ViewInfoPaidContentNewBinding(ConstraintLayout rootView,
      ImageView posterImage, Space spacer, ImageView channelLogo,
      TextView titleText, ProgressBar progressBar,
      RecyclerView episodesList, TextView descriptionText,
      Group contentGroup) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.spacer = spacer;
    this.channelLogo = channelLogo;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.episodesList = episodesList;
    this.descriptionText = descriptionText;
    this.contentGroup = contentGroup;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the required lookups in a fixed order. Each failure breaks out of the labeled block with
   * id still set to the failed view's id, and that id's resource name becomes the exception
   * message. The spacer lookup passes its id directly instead of through id, so its absence is
   * never reported.
   */
  public static ViewInfoPaidContentNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.l4;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout
      Space spacer = ViewBindings.findChildViewById(rootView, R.id.V8);

      id = R.id.ya;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.Ja;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.Ka;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      return new ViewInfoPaidContentNewBinding((ConstraintLayout) rootView, posterImage, spacer,
          channelLogo, titleText, progressBar, episodesList, descriptionText, contentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewInfoPaidContentNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the parent shape the layout parameters without
    // attaching the view. The explicit addView afterwards has the same result as attaching, and
    // bind runs in both cases.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
