/*
 * Supplies PlaylistContract.DefaultPlaylistProvider by delegating to
 * DefaultSourceModule.provideDefaultPlaylistProvider with eleven resolved dependencies: the
 * playlist network client, tariff repository, source manager, screen helper, auth and sources
 * configuration, storage, feature flags, session, playback preferences and dialog manager. The
 * module is held by reference, so the returned object is whatever that method builds. get()
 * rejects a null result. The produced type is also a dependency of the playlist repository built
 * by the PlaylistModule factory.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PlaylistContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.network.DefaultPlaylistClient;
import com.lorranix.ngtv.domain.helpers.ScreenHelper;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default playlist provider from DefaultSourceModule.
 */
public final class DefaultSourceModule_DefaultPlaylistProviderFactory implements Factory<PlaylistContract.DefaultPlaylistProvider> {
  /**
   * The module whose method does the real construction. It is held as passed in rather than
   * created again, so any state it carries is shared by every get().
   */
  private final DefaultSourceModule module;

  /**
   * Network client for the default playlist, and the first argument of the module method.
   */
  private final Provider<DefaultPlaylistClient> defaultPlaylistClientProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  /**
   * Third argument. The same SourceContract.SourceManager type is also consumed by the playlist
   * repository and channels interactor factories.
   */
  private final Provider<SourceContract.SourceManager> sourceManagerProvider;

  private final Provider<ScreenHelper> screenHelperProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SourcesConfig> sourcesConfigProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  /**
   * Stores the module and the eleven Providers. No dependency is resolved and the module method is
   * not called yet.
   */
  public DefaultSourceModule_DefaultPlaylistProviderFactory(DefaultSourceModule module,
      Provider<DefaultPlaylistClient> defaultPlaylistClientProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<ScreenHelper> screenHelperProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<SourcesConfig> sourcesConfigProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.module = module;
    this.defaultPlaylistClientProvider = defaultPlaylistClientProvider;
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
  public PlaylistContract.DefaultPlaylistProvider get() {
    // All eleven Providers are resolved in parameter order before the module method runs.
    // Preconditions.checkNotNull then throws a NullPointerException with the quoted message if the
    // method returned null, instead of letting null flow into the graph.
    return Preconditions.checkNotNull(module.provideDefaultPlaylistProvider(defaultPlaylistClientProvider.get(), tariffRepositoryProvider.get(), sourceManagerProvider.get(), screenHelperProvider.get(), authConfigProvider.get(), appStorageProvider.get(), sourcesConfigProvider.get(), featuresManagerProvider.get(), sessionManagerProvider.get(), playbackPreferencesProvider.get(), dialogManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It takes the module first and then the Providers in the
   * order the module method expects.
   */
  public static DefaultSourceModule_DefaultPlaylistProviderFactory create(DefaultSourceModule module,
      Provider<DefaultPlaylistClient> defaultPlaylistClientProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<ScreenHelper> screenHelperProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<SourcesConfig> sourcesConfigProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    // Arguments are passed through unchanged and in the same order.
    return new DefaultSourceModule_DefaultPlaylistProviderFactory(module, defaultPlaylistClientProvider, tariffRepositoryProvider, sourceManagerProvider, screenHelperProvider, authConfigProvider, appStorageProvider, sourcesConfigProvider, featuresManagerProvider, sessionManagerProvider, playbackPreferencesProvider, dialogManagerProvider);
  }
}
