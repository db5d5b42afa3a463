/*
 * Binds the selector channel item layout, whose root must be a FrameLayout, to typed fields for
 * each of its nine child views. inflate builds the layout, optionally adds it to the parent and
 * hands the root to bind. bind finds each child by id, treating all nine as required, and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemChannelOfSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.item_frame, and the view found under that id must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The numbers in iconOne through imageSix follow the order in which bind looks the views up: the
   * logo, arrow, icon, badge, thumbnail and lock image ids.
   */
  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, once every child lookup has returned a view.
   */
  private ItemChannelOfSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView iconFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull ImageView imageThree,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconFour = iconFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelOfSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case the root's layout attributes are not turned into
    // layout params; attachToParent true still needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_channel_of_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelOfSelectorBinding bind(@NonNull View rootView) {
    // On a missing required view, id names it in the error.
    int id;
    // A failed check jumps past the return to the throw, and id then names the missing view; for
    // example, when only imageFive is absent, the message names R.id.thumbnail_image.
    missingId: {
      id = R.id.logo_image;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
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

      id = R.id.item_frame;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all children have been found.
      return new ItemChannelOfSelectorBinding((FrameLayout) rootView, contentLayout, iconFour,
          imageFive, imageSix, imageThree, iconOne, iconTwo, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
