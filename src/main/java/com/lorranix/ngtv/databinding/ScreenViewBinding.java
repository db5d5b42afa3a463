/*
 * Binds the screen tree holding a video view, playback controls, a playback state view, program
 * and info views and a paid-content view, plus their frames and an action button. inflate adds the
 * layout's views straight into parent and binds parent itself, so getRoot returns the caller's
 * ViewGroup rather than a newly created view. bind requires all eleven children and throws on the
 * first one that is missing.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.exoplayer.VideoView;
import com.lorranix.ngtv.ui.screen.ProgramInfoView;
import com.lorranix.ngtv.ui.screen.infoview.InfoView;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView;
import com.lorranix.ngtv.ui.screen.playback.PlaybackView;
import com.lorranix.ngtv.ui.screen.stateview.PlaybackStateView;

public final class ScreenViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever was passed to bind; after
   * inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout infoFrame;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final FrameLayout playbackStateFrame;

  @NonNull
  public final PlaybackStateView playbackStateView;

  @NonNull
  public final PlaybackView playbackView;

  @NonNull
  public final FrameLayout programFrame;

  @NonNull
  public final ProgramInfoView programInfoView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final InfoPaidContentB2bView paidContentView;

  private ScreenViewBinding(@NonNull View rootView, @NonNull FrameLayout bodyFrame,
      @NonNull Button actionButton, @NonNull FrameLayout infoFrame, @NonNull InfoView infoView,
      @NonNull FrameLayout playbackStateFrame, @NonNull PlaybackStateView playbackStateView,
      @NonNull PlaybackView playbackView, @NonNull FrameLayout programFrame,
      @NonNull ProgramInfoView programInfoView, @NonNull VideoView videoView,
      @NonNull InfoPaidContentB2bView paidContentView) {
    this.rootView = rootView;
    this.bodyFrame = bodyFrame;
    this.actionButton = actionButton;
    this.infoFrame = infoFrame;
    this.infoView = infoView;
    this.playbackStateFrame = playbackStateFrame;
    this.playbackStateView = playbackStateView;
    this.playbackView = playbackView;
    this.programFrame = programFrame;
    this.programInfoView = programInfoView;
    this.videoView = videoView;
    this.paidContentView = paidContentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then bound, so without it
    // there is no root to search; this fails fast with the name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so there
    // is no separate root and no attach flag; calling it again on the same parent adds a second
    // copy.
    inflater.inflate(R.layout.m1, parent);
    // Binding parent works because findChildViewById searches beneath it, where the views were
    // just added.
    return bind(parent);
  }

  /**
   * No cast is applied to the root, so the root's type is not checked; only the eleven children
   * are.
   */
  @NonNull
  public static ScreenViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.m;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = R.id.d0;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.b2;
      FrameLayout infoFrame = ViewBindings.findChildViewById(rootView, id);
      if (infoFrame == null) {
        break missingId;
      }

      id = R.id.H4;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.I4;
      FrameLayout playbackStateFrame = ViewBindings.findChildViewById(rootView, id);
      if (playbackStateFrame == null) {
        break missingId;
      }

      id = R.id.n7;
      PlaybackStateView playbackStateView = ViewBindings.findChildViewById(rootView, id);
      if (playbackStateView == null) {
        break missingId;
      }

      id = R.id.s7;
      PlaybackView playbackView = ViewBindings.findChildViewById(rootView, id);
      if (playbackView == null) {
        break missingId;
      }

      id = R.id.t7;
      FrameLayout programFrame = ViewBindings.findChildViewById(rootView, id);
      if (programFrame == null) {
        break missingId;
      }

      id = R.id.a8;
      ProgramInfoView programInfoView = ViewBindings.findChildViewById(rootView, id);
      if (programInfoView == null) {
        break missingId;
      }

      id = R.id.wa;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.Pa;
      InfoPaidContentB2bView paidContentView = ViewBindings.findChildViewById(rootView, id);
      if (paidContentView == null) {
        break missingId;
      }

      return new ScreenViewBinding(rootView, bodyFrame, actionButton, infoFrame, infoView,
          playbackStateFrame, playbackStateView, playbackView, programFrame, programInfoView, videoView, paidContentView);
    }
    // Reached only after a break, when id holds the first missing child; e.g. a tree without
    // R.id.wa but with all earlier ids yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
