/*
 * Sets four fields of a BottomNavMenuPort from Dagger providers. The constructor stores one
 * Provider per dependency and fetches nothing itself. injectMembers calls get() on each provider
 * in turn and hands the value to a public static setter that assigns the field directly. Because
 * the setters are public and static, any one field can be set on its own without going through the
 * providers.
 */
package com.lorranix.ngtv.ui.main;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavMenuPort_MembersInjector implements MembersInjector<BottomNavMenuPort> {
  public BottomNavMenuPort_MembersInjector(Provider<AppStorage> storageProvider,
      Provider<AuthConfig> authConfigProvider, Provider<FeaturesManager> featuresManagerProvider,
      Provider<PlaybackViewState.Interactor> playbackInteractorProvider) {
    this.storageProvider = storageProvider;
    this.authConfigProvider = authConfigProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.playbackInteractorProvider = playbackInteractorProvider;
  }

  /**
   * Writes the appStorage field; the parameter is named storage.
   */
  public static void injectStorage(BottomNavMenuPort instance, AppStorage storage) {
    instance.appStorage = storage;
  }

  public static void injectAuthConfig(BottomNavMenuPort instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectFeaturesManager(BottomNavMenuPort instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  /**
   * Writes the field named interactor, not one named after the playback interactor.
   */
  public static void injectPlaybackInteractor(BottomNavMenuPort instance,
      PlaybackViewState.Interactor playbackInteractor) {
    instance.interactor = playbackInteractor;
  }

  /**
   * Fetch order is storage, auth config, features manager, playback interactor, one get() each per
   * call. If a provider throws, the fields after it are left as they were.
   */
  @Override
  public void injectMembers(BottomNavMenuPort instance) {
    injectStorage(instance, this.storageProvider.get());
    injectAuthConfig(instance, this.authConfigProvider.get());
    injectFeaturesManager(instance, this.featuresManagerProvider.get());
    injectPlaybackInteractor(instance, this.playbackInteractorProvider.get());
  }

  private final Provider<AppStorage> storageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<PlaybackViewState.Interactor> playbackInteractorProvider;
}
