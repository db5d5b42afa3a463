/*
 * Supplies DefaultPlaylistRepository instances for Dagger. It holds eleven providers: the playlist
 * network client, tariff repository, source manager, screen helper, auth config, app storage,
 * sources config, features manager, session manager, playback preferences and dialog manager. The
 * constructor only records them. All eleven are resolved together in get, so each call yields a
 * new repository wired with whatever each provider returns at that moment.
 */
package com.lorranix.ngtv.data.repository.playlist;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.network.DefaultPlaylistClient;
import com.lorranix.ngtv.domain.helpers.ScreenHelper;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPlaylistRepository_Factory implements Factory<DefaultPlaylistRepository> {
  private Provider<DefaultPlaylistClient> playlistClientProvider;

  private Provider<TariffRepository> tariffRepositoryProvider;

  private Provider<SourceContract.SourceManager> sourceManagerProvider;

  private Provider<ScreenHelper> screenHelperProvider;

  private Provider<AuthConfig> authConfigProvider;

  private Provider<AppStorage> appStorageProvider;

  private Provider<SourcesConfig> sourcesConfigProvider;

  private Provider<FeaturesManager> featuresManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider;

  private Provider<DialogsContract.DialogManager> dialogManagerProvider;

  /**
   * Every provider here has a distinct type, so an argument passed in the wrong position fails to
   * compile rather than wiring the wrong dependency.
   */
  public DefaultPlaylistRepository_Factory(Provider<DefaultPlaylistClient> playlistClientProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<ScreenHelper> screenHelperProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AppStorage> appStorageProvider, Provider<SourcesConfig> sourcesConfigProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.playlistClientProvider = playlistClientProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.screenHelperProvider = screenHelperProvider;
    this.authConfigProvider = authConfigProvider;
    this.appStorageProvider = appStorageProvider;
    this.sourcesConfigProvider = sourcesConfigProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.playbackPreferencesProvider = playbackPreferencesProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public DefaultPlaylistRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in exactly this order. If
    // one throws, the later providers are never called and no repository is constructed. Whether
    // two repositories share a dependency is decided by each provider's binding, not by this
    // factory.
    return new DefaultPlaylistRepository(playlistClientProvider.get(), tariffRepositoryProvider.get(), sourceManagerProvider.get(), screenHelperProvider.get(), authConfigProvider.get(), appStorageProvider.get(), sourcesConfigProvider.get(), featuresManagerProvider.get(), sessionManagerProvider.get(), playbackPreferencesProvider.get(), dialogManagerProvider.get());
  }
}
