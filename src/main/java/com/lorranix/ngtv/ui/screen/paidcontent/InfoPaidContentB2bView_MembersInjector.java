/*
 * Fills five injectable fields of an already built InfoPaidContentB2bView from providers captured
 * at construction. injectMembers pulls one value from each provider per call and passes it to a
 * static setter, in the order storage, auth config, Gson helper, playback navigator, presenter.
 * The static setters write the fields directly and can be used alone to set a single dependency.
 */
package com.lorranix.ngtv.ui.screen.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPaidContentB2bView_MembersInjector
    implements MembersInjector<InfoPaidContentB2bView> {
  private final Provider<AppStorage> storageProvider;
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<GsonUtils> gsonUtilsProvider;
  private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;
  private final Provider<InfoPaidContentPresenter> presenterProvider;

  public InfoPaidContentB2bView_MembersInjector(Provider<AppStorage> storageProvider, Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<InfoPaidContentPresenter> presenterProvider) {
    this.storageProvider = storageProvider;
    this.authConfigProvider = authConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<InfoPaidContentB2bView> create(Provider<AppStorage> storageProvider, Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<InfoPaidContentPresenter> presenterProvider) {
    return new InfoPaidContentB2bView_MembersInjector(storageProvider, authConfigProvider, gsonUtilsProvider, playbackNavigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InfoPaidContentB2bView instance) {
    // Each provider is queried anew on every injectMembers call; if one throws, the fields after
    // it keep their previous values.
    injectStorage(instance, storageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectGsonUtils(instance, gsonUtilsProvider.get());
    injectPlaybackNavigator(instance, playbackNavigatorProvider.get());
    // Presenter is set last, after every other dependency is in place.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectStorage(InfoPaidContentB2bView instance, AppStorage storage) {
    instance.appStorage = storage;
  }

  public static void injectAuthConfig(InfoPaidContentB2bView instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * No null check: whatever the provider returned, null included, is stored in gsonUtils.
   */
  public static void injectGsonUtils(InfoPaidContentB2bView instance, GsonUtils gsonUtils) {
    instance.gsonUtils = gsonUtils;
  }

  public static void injectPlaybackNavigator(InfoPaidContentB2bView instance,
      PlaybackNavigatorContract playbackNavigator) {
    // The view's field is named playbackNavigatorContract, not playbackNavigator.
    instance.playbackNavigatorContract = playbackNavigator;
  }

  public static void injectPresenter(InfoPaidContentB2bView instance,
      InfoPaidContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
