/*
 * Holds direct references to the views of the channel list item layout, so callers can update them
 * without repeated lookups. A caller either goes through inflate, which builds the layout,
 * optionally attaches it to a parent and then delegates to bind, or passes an already inflated
 * root to bind directly. bind resolves every child by id in a fixed order inside a labeled block.
 * The first required view that is absent ends the block, and the id it was looking for becomes the
 * message of a NullPointerException. Five views are optional and stay null when absent, so callers
 * must test them before use.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemChannelBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot and kept as a plain View, so bind needs no cast and accepts any
   * root type.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when no child has R.id.barrier, because bind never checks it; the same holds for
   * dividerBottom, overlayView, contentLayout and selectorView.
   */
  @Nullable
  public final Barrier barrier;

  @Nullable
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconImage;

  @Nullable
  public final View overlayView;

  @NonNull
  public final ImageView thumbnailImage;

  @Nullable
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final View selectorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with R.id.item_frame, not from an id that matches the field name.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Only bind calls this, after every required lookup has returned a view. The parameter order
   * differs from the field order, so a new view must be added at matching positions in both this
   * list and the call in bind.
   */
  private ItemChannelBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @Nullable View dividerBottom, @NonNull View dividerTop, @NonNull ImageView iconImage,
      @Nullable View overlayView, @NonNull ImageView thumbnailImage,
      @Nullable LinearLayout contentLayout, @NonNull ImageView lockImage,
      @NonNull AppCompatImageView badgeImage, @NonNull ProgressBar progressBar,
      @Nullable View selectorView, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View footerView, @NonNull AppCompatImageView logoImage, @NonNull TextView timeText,
      @NonNull AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.overlayView = overlayView;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.lockImage = lockImage;
    this.badgeImage = badgeImage;
    this.progressBar = progressBar;
    this.selectorView = selectorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerView = footerView;
    this.logoImage = logoImage;
    this.timeText = timeText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without attaching the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Optional views are not checked; on a missing required view, id names it in the error.
    int id;
    // Each failed required check breaks out of this block to the throw below, and id still holds
    // the id being looked up at that moment. For example, if only R.id.arrow_image is absent, the
    // message ends with its resource name in the form package:id/arrow_image.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no child carries the id, so each optional view simply
      // stays null here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      // dividerTop is the first required view, so if it is missing none of the later lookups run.
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.selector_view;
      View selectorView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_frame;
      // Declared as a plain View, so a view of any type carrying R.id.item_frame satisfies this
      // check.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when every required lookup above has succeeded.
      return new ItemChannelBinding(rootView, barrier, dividerBottom, dividerTop, iconImage,
          overlayView, thumbnailImage, contentLayout, lockImage, badgeImage, progressBar,
          selectorView, subtitleText, titleText, footerView, logoImage, timeText, arrowImage);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
