/*
 * Holds typed references to the children of a FrameLayout-rooted view tree: three ImageViews, two
 * TextViews and four plain Views. inflate builds the tree and passes it to bind. bind checks six
 * children, stores three others without a check, and hands all nine to the private constructor in
 * its lookup order. A missing checked child ends in a NullPointerException naming its id.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final View dividerView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final View overlayView;

  public final View progressView;

  public final View selectionView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches bind's lookup order, not the field order. Several parameters share
   * View or ImageView, so a reordered call would compile and bind the wrong views.
   */
  private ItemProgramBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnailImage,
      @NonNull View overlayView, @NonNull ImageView badgeImage, @NonNull ImageView favoriteImage,
      View dividerView, View progressView, View selectionView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.favoriteImage = favoriteImage;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.overlayView = overlayView;
    this.progressView = progressView;
    this.selectionView = selectionView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached; the manual addView runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.V5;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.W5;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.Z5;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.a6;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // These views are optional in some layout variants.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.b8);

      // These lookups pass their ids directly without updating id, which is harmless because none
      // of them can break. id keeps R.id.a6 until the title lookup reassigns it.
      View progressView = ViewBindings.findChildViewById(rootView, R.id.c8);

      View selectionView = ViewBindings.findChildViewById(rootView, R.id.d8);

      id = R.id.ja;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another class fails with ClassCastException
      // only once every checked child was found.
      return new ItemProgramBinding((FrameLayout) rootView, thumbnailImage, overlayView, badgeImage,
          favoriteImage, dividerView, progressView, selectionView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
