/*
 * Binds the telecast info layout to its gallery, tag view, title, description, scroll view,
 * progress bar and an optional content frame. inflate creates the view, attaches it to parent only
 * on request and passes it to bind. bind resolves the ids in a fixed order inside a labeled block.
 * The first required view that is absent ends the block, and its resource name becomes the message
 * of a NullPointerException. A missing content frame only leaves that field null.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.gallery.GalleryView;
import com.lorranix.ngtv.widgets.tagview.TagView;

public final class ItemInfoTelecastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * findChildViewById returns the view under the declared type, so a view with R.id.gallery of
   * another class fails with ClassCastException in bind; the same applies to tagView.
   */
  @NonNull
  public final GalleryView gallery;

  /**
   * Null when the layout lacks R.id.content_frame, because bind does not require it.
   */
  @Nullable
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order follows the lookup order in bind, not the field order, so any change must
   * keep the two in step.
   */
  private ItemInfoTelecastBinding(@NonNull View rootView, @NonNull GalleryView gallery,
      @Nullable FrameLayout contentFrame, @NonNull ProgressBar progressBar,
      @NonNull TagView tagView, @NonNull TextView titleText, @NonNull ScrollView scrollView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.contentFrame = contentFrame;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tagView = tagView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTelecastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_telecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTelecastBinding bind(@NonNull View rootView) {
    // The content frame is optional; on a missing required view, id names it in the error.
    int id;
    // For example, a layout without R.id.tag_view passes the gallery, content frame and progress
    // lookups, then breaks out with id set to R.id.tag_view, so the message names that id.
    missingId: {
      id = R.id.gallery;
      GalleryView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);

      // The ids here differ from the field names: telecast_progress, telecast_title and
      // telecast_description fill progressBar, titleText and descriptionText.
      id = R.id.telecast_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.telecast_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.telecast_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only after all six required lookups returned views; the root is kept as a plain
      // View, without a cast.
      return new ItemInfoTelecastBinding(rootView, gallery, contentFrame, progressBar, tagView,
          titleText, scrollView, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
