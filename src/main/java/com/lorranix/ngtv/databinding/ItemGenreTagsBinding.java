/*
 * Binds the genre tag item layout, a LinearLayout root holding one required tag text. inflate
 * creates the view, adds it to parent when asked and delegates to bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ItemGenreTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagText;

  private ItemGenreTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; addView attaches the
    // view only when requested.
    View root = inflater.inflate(R.layout.item_genre_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreTagsBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the lookup either succeeds or throws
    // a NullPointerException carrying the resource name of R.id.tag_text.
    int id = R.id.tag_text;
    TextView tagText = ViewBindings.findChildViewById(rootView, id);
    if (tagText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the tag text
    // was found.
    return new ItemGenreTagsBinding((LinearLayout) rootView, tagText);
  }
}
