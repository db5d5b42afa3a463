/*
 * Binds the views of a ConstraintLayout-rooted layout to final fields, checking the required views
 * and accepting absent optional ones. inflate builds the tree, optionally attaches it to a parent
 * and passes the root to bind. bind looks up each view by id, recording each required view's id
 * before its lookup, and on the first one not found it breaks out and throws a
 * NullPointerException naming that resource. Only once all required views are found is the root
 * cast to ConstraintLayout and passed to the private constructor.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

/**
 * A view binding for the {@code R.layout.i} layout.
 */
public final class CatalogEmbedTarrifViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is why bind casts the root and why getRoot can return that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView footerText;

  /**
   * Optional, like linearContainer and subtitleText: null whenever bind finds no view with its id,
   * so check it before use.
   */
  @Nullable
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @Nullable
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final View separatorView;

  @Nullable
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView tariffList;

  @NonNull
  public final View view;

  /**
   * Reached only through bind. ImageView, Group and TextView parameters each appear more than
   * once, so the argument order at the call in bind must match this list exactly or the wrong
   * views land in the fields.
   */
  private CatalogEmbedTarrifViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull Group firstGroup, @NonNull TextView footerText,
      @Nullable FrameLayout frameContainer, @NonNull ImageView iconImage,
      @Nullable LinearLayout linearContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView priceText, @NonNull Group secondGroup, @NonNull View separatorView,
      @Nullable AppCompatTextView subtitleText, @NonNull TextView titleText,
      @NonNull RecyclerView tariffList, @NonNull View view) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.firstGroup = firstGroup;
    this.footerText = footerText;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.linearContainer = linearContainer;
    this.loadingIndicator = loadingIndicator;
    this.priceText = priceText;
    this.secondGroup = secondGroup;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tariffList = tariffList;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflated root is then bound before this returns.
   */
  @NonNull
  public static CatalogEmbedTarrifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; the attaching is done separately below.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogEmbedTarrifViewBinding bind(@NonNull View rootView) {
    // Views looked up without a null check are optional.
    int id;
    // Success leaves by return, so the statements after the block run only after a break, with id
    // set to the absent view's id. For instance, if R.id.e1 is not found, id was set to R.id.e1
    // before that lookup and the message names it.
    missingId: {
      id = R.id.Z;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Optional lookups do not touch id, so their absence never ends binding or changes the
      // reported id.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.a1);
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.b1);

      id = R.id.c1;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.d1);

      id = R.id.e1;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.f1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.l4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.m9;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.n9;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.ya;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.Ha;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.Ia;
      RecyclerView tariffList = ViewBindings.findChildViewById(rootView, id);
      if (tariffList == null) {
        break missingId;
      }

      // The cast runs only after every required view was found; if the root is not a
      // ConstraintLayout, a ClassCastException is thrown here instead of the NullPointerException
      // below.
      return new CatalogEmbedTarrifViewBinding((ConstraintLayout) rootView, arrowImage, firstGroup,
          footerText, frameContainer, iconImage, linearContainer, loadingIndicator, priceText,
          secondGroup, separatorView, subtitleText, titleText, tariffList, view);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
