/*
 * Binds the genre category item layout to its two dividers, its image, its title and an optional
 * progress bar. inflate creates the view, attaches it to parent when asked and then binds it. bind
 * resolves the ids in order and throws a NullPointerException naming the first required one that
 * is missing. A missing progress bar only leaves that field null.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemGenreCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imageView;

  /**
   * Null when the layout has no R.id.genre_progress, so callers must test it before showing
   * progress.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters list the bottom divider before the top one, unlike the lookup order in bind, so the
   * call in bind must pass them in this order.
   */
  private ItemGenreCategoryBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull ImageView imageView, @Nullable ProgressBar progressBar, @NonNull View topDivider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from the parent without attaching the view;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_genre_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreCategoryBinding bind(@NonNull View rootView) {
    // The progress bar is optional; on a missing required view, id names it in the error.
    int id;
    missingId: {
      id = R.id.genre_divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.genre_divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.genre_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // There is no null check here, and id is overwritten by the next lookup, so a missing
      // progress bar can never be the id named in an error.
      id = R.id.genre_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.genre_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast can fail for this layout.
      return new ItemGenreCategoryBinding(rootView, bottomDivider, imageView, progressBar,
          topDivider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
