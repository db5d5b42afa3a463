/*
 * Binds a FrameLayout that holds a dialog view, a state icon, an action row, a progress frame with
 * its bar, a status text, a retry button and an info overlay. inflate creates R.layout.h1 with
 * parent's layout params, attaches it only when asked, and hands the inflated root to bind. bind
 * checks eight required children in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.screen.stateview.PlaybackStateInfoOverlayView;
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogView;

public final class PlaybackStateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogView dialogView;

  /**
   * The same object as the root view, not a separate child; bind fills it with a cast of rootView.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PlaybackStateInfoOverlayView infoOverlayView;

  private PlaybackStateViewBinding(@NonNull FrameLayout rootView, @NonNull DialogView dialogView,
      @NonNull FrameLayout overlayFrame, @NonNull ImageView stateIcon,
      @NonNull LinearLayout actionRow, @NonNull FrameLayout progressFrame,
      @NonNull ProgressBar progressBar, @NonNull TextView stateText, @NonNull Button retryButton,
      @NonNull PlaybackStateInfoOverlayView infoOverlayView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.overlayFrame = overlayFrame;
    this.stateIcon = stateIcon;
    this.actionRow = actionRow;
    this.progressFrame = progressFrame;
    this.progressBar = progressBar;
    this.stateText = stateText;
    this.retryButton = retryButton;
    this.infoOverlayView = infoOverlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the new root rather than parent, while parent
    // still supplies its layout params; addView then attaches it on request.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackStateViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.v2;
      DialogView dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      // This one has no id lookup because it reuses the root, so a root that is not a FrameLayout
      // throws ClassCastException here, before the remaining children are searched.
      FrameLayout overlayFrame = (FrameLayout) rootView;

      id = R.id.l7;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.m7;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.o7;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.p7;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.r7;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.a9;
      PlaybackStateInfoOverlayView infoOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlayView == null) {
        break missingId;
      }

      return new PlaybackStateViewBinding((FrameLayout) rootView, dialogView, overlayFrame,
          stateIcon, actionRow, progressFrame, progressBar, stateText, retryButton,
          infoOverlayView);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name
    // for the message, e.g. the name for R.id.p7 when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
