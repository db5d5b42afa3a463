package com.lorranix.ngtv.ui.screen.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

/**
 * Static setters that assign dependencies directly into the view's fields, with no null checks and
 * no ordering between them.
 */
public final class InfoPaidContentB2bView_MembersInjector
    implements MembersInjector<InfoPaidContentB2bView> {

  public static void injectStorage(InfoPaidContentB2bView instance, AppStorage storage) {
    instance.appStorage = storage;
  }

  public static void injectAuthConfig(InfoPaidContentB2bView instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectGsonUtils(InfoPaidContentB2bView instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  /**
   * This is stored in playbackNavigatorContract, unlike the tariff comparison view's
   * playbackNavigator field.
   */
  public static void injectPlaybackNavigator(InfoPaidContentB2bView instance,
      PlaybackNavigatorContract playbackNavigator) {
    instance.playbackNavigatorContract = playbackNavigator;
  }

  public static void injectPresenter(InfoPaidContentB2bView instance,
      InfoPaidContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
