/*
 * Binds the playback screen's layout, which mixes required and optional views. inflate builds the
 * tree and calls bind. bind looks up each child by id and wraps the bottom menu and clock includes
 * in their own bindings. It throws with the resource name of the first required view it cannot
 * find. Optional views stay null, so callers must null-check them before use.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait;
import com.lorranix.ngtv.ui.homemenu.HomeMenu;
import com.lorranix.ngtv.ui.main.DownloadPlaylistStateView;
import com.lorranix.ngtv.ui.portraitmenu.views.PortraitMenuChanelView;
import com.lorranix.ngtv.ui.screen.ScreenQRView;
import com.lorranix.ngtv.ui.screen.ScreenView;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView;
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer;

public final class ActivityPlaybackBinding implements ViewBinding {
  private final View rootView;

  /**
   * Null when no bottom menu view is found; otherwise a BottomNavMenuPortBinding around that view.
   */
  public final BottomNavMenuPortBinding bottomNavMenuBinding;

  /**
   * Optional: bind looks it up but never checks it, so it is null when the id is absent.
   */
  public final ConstraintLayout layout;

  public final HomeMenu homeMenu;

  /**
   * Optional like layout, clockLayoutBinding and bottomNavigationView, and may be null.
   */
  public final HomeMenuViewPortrait homeMenuPortrait;

  public final ClockLayoutBinding clockLayoutBinding;

  public final BottomNavigationView bottomNavigationView;

  /**
   * Not looked up by id: bind passes the root view itself here, so it is the same object that
   * getRoot returns.
   */
  public final View containerView;

  public final ScreenQRView screenQrView;

  public final ScreenView screenView;

  public final SelectorOfChannelView channelSelectorView;

  public final DownloadPlaylistStateView downloadStateView;

  public final MultiLevelNavigationDrawer drawer;

  public final PortraitMenuChanelView portraitChannelView;

  /**
   * The parameter order differs from the field declaration order. bind must pass arguments in this
   * constructor order, and misplacing one of the two plain View parameters would still compile.
   */
  private ActivityPlaybackBinding(View rootView,
      BottomNavMenuPortBinding bottomNavMenuBinding,
      MultiLevelNavigationDrawer drawer,
      PortraitMenuChanelView portraitChannelView, ConstraintLayout layout,
      HomeMenu homeMenu, HomeMenuViewPortrait homeMenuPortrait,
      ClockLayoutBinding clockLayoutBinding,
      BottomNavigationView bottomNavigationView, View containerView,
      ScreenQRView screenQrView, ScreenView screenView,
      SelectorOfChannelView channelSelectorView,
      DownloadPlaylistStateView downloadStateView) {
    this.rootView = rootView;
    this.bottomNavMenuBinding = bottomNavMenuBinding;
    this.drawer = drawer;
    this.portraitChannelView = portraitChannelView;
    this.layout = layout;
    this.homeMenu = homeMenu;
    this.homeMenuPortrait = homeMenuPortrait;
    this.clockLayoutBinding = clockLayoutBinding;
    this.bottomNavigationView = bottomNavigationView;
    this.containerView = containerView;
    this.screenQrView = screenQrView;
    this.screenView = screenView;
    this.channelSelectorView = channelSelectorView;
    this.downloadStateView = downloadStateView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivityPlaybackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only provides layout params, then attaches by
   * hand when requested. parent must be non-null if attachToParent is true.
   */
  public static ActivityPlaybackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlaybackBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below;
    // the optional views may stay null.
    int id;
    missingId: {
      id = R.id.P;
      // Binding the include is conditional: its absence is not an error, unlike the drawer checked
      // next, which aborts binding when missing.
      BottomNavMenuPortBinding bottomNavMenuBinding;
      View bottomNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMenu != null) {
        bottomNavMenuBinding = BottomNavMenuPortBinding.bind(bottomNavMenu);
      } else {
        bottomNavMenuBinding = null;
      }

      id = R.id.O1;
      MultiLevelNavigationDrawer drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.P1;
      PortraitMenuChanelView portraitChannelView = ViewBindings.findChildViewById(rootView, id);
      if (portraitChannelView == null) {
        break missingId;
      }

      // No null check follows, so a missing layout does not stop binding and the field is simply
      // null.
      id = R.id.R2;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.f4;
      HomeMenu homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.g4;
      HomeMenuViewPortrait homeMenuPortrait = ViewBindings.findChildViewById(rootView, id);

      // Handled like the bottom menu: bound through ClockLayoutBinding when found, left null
      // otherwise.
      id = R.id.m4;
      ClockLayoutBinding clockLayoutBinding;
      View clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout != null) {
        clockLayoutBinding = ClockLayoutBinding.bind(clockLayout);
      } else {
        clockLayoutBinding = null;
      }

      id = R.id.J6;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I8;
      ScreenQRView screenQrView = ViewBindings.findChildViewById(rootView, id);
      if (screenQrView == null) {
        break missingId;
      }

      id = R.id.J8;
      ScreenView screenView = ViewBindings.findChildViewById(rootView, id);
      if (screenView == null) {
        break missingId;
      }

      id = R.id.N8;
      SelectorOfChannelView channelSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (channelSelectorView == null) {
        break missingId;
      }

      id = R.id.Ba;
      DownloadPlaylistStateView downloadStateView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateView == null) {
        break missingId;
      }

      // The tenth argument is rootView again, which fills containerView.
      return new ActivityPlaybackBinding(rootView, bottomNavMenuBinding, drawer, portraitChannelView,
          layout, homeMenu, homeMenuPortrait, clockLayoutBinding, bottomNavigationView, rootView,
          screenQrView, screenView, channelSelectorView, downloadStateView);
    }
    // For example, if every required view up to the screen view is present but the screen view is
    // missing, id was last set to the screen view's id. Its resource name is reported, and the
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
