/*
 * Connects a PlaybackActivity to its playback layout by looking up eight views by id and storing
 * them in the activity's fields; unbind() nulls them again. No listeners are registered here, so
 * the binding holds no reference other than target. unbind() may be called at most once, and a
 * repeat throws IllegalStateException.
 */
package com.lorranix.ngtv.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorranix.ngtv.kinozal.ui.views.KinozalView;
import com.lorranix.ngtv.ui.homemenu.HomeMenu;
import com.lorranix.ngtv.ui.portraitmenu.views.PortraitMenuChanelView;
import com.lorranix.ngtv.ui.screen.ScreenView;
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView;
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer;

import ua.threenet.tv.R.ViewId;

public final class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  /**
   * Each lookup casts to the custom view class declared for its field. A layout that places a
   * different class under the same id fails here with an exception, not later when the field is
   * used.
   */
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    this.target = target;

    target.multiLevelNavigationDrawer = Utils.findRequiredViewAsType(source, ViewId.channel_menu, "field 'multiLevelNavigationDrawer'", MultiLevelNavigationDrawer.class);
    target.chanelMenuPortraitView = Utils.findRequiredViewAsType(source, ViewId.channel_menu_portrait, "field 'chanelMenuPortraitView'", PortraitMenuChanelView.class);
    target.kinozalView = Utils.findRequiredViewAsType(source, ViewId.kinozal_fragment_container, "field 'kinozalView'", KinozalView.class);
    target.screenView = Utils.findRequiredViewAsType(source, ViewId.screen_view, "field 'screenView'", ScreenView.class);
    target.homeMenu = Utils.findRequiredViewAsType(source, ViewId.home_menu, "field 'homeMenu'", HomeMenu.class);
    target.selectorOfChannelView = Utils.findRequiredViewAsType(source, ViewId.selector_of_channel, "field 'selectorOfChannelView'", SelectorOfChannelView.class);
    target.downloadPlaylistStateView = Utils.findRequiredViewAsType(source, ViewId.view_download_playlist_state, "field 'downloadPlaylistStateView'", DownloadPlaylistStateView.class);
    // clockView is typed as a plain View, so findRequiredView needs no cast and accepts any widget
    // type under clock_view.
    target.clockView = Utils.findRequiredView(source, ViewId.clock_view, "field 'clockView'");
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    // A null target means unbind() already ran, and the repeat is reported by throwing instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiLevelNavigationDrawer = null;
    target.chanelMenuPortraitView = null;
    target.kinozalView = null;
    target.screenView = null;
    target.homeMenu = null;
    target.selectorOfChannelView = null;
    target.downloadPlaylistStateView = null;
    target.clockView = null;
  }
}
