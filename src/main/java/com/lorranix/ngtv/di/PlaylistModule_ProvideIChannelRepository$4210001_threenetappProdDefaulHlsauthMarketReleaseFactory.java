/*
 * Supplies ChannelsContract.PlaylistRepository by calling PlaylistModule.providePlaylistRepository
 * with eleven resolved dependencies: the database, playback preferences, scheduler, source
 * manager, the default and custom playlist providers, download resolution, sources configuration,
 * recommendation helper, Android Context and playlist filter. It consumes the type that
 * DefaultSourceModule_DefaultPlaylistProviderFactory produces. It returns the type that the
 * ChannelsModule factory takes as its first input, so data flows from default playlist provider to
 * repository to channels interactor. get() refuses a null repository.
 */
package com.lorranix.ngtv.di;

import android.content.Context;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.PlaylistContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.data.repository.playlist.PlaylistFilter;
import com.lorranix.ngtv.data.repository.playlist.PlaylistRepository;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the playlist repository from PlaylistModule.
 */
public final class PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ChannelsContract.PlaylistRepository> {
  /**
   * Module instance held by reference. Every get() calls providePlaylistRepository on this same
   * object.
   */
  private final PlaylistModule module;

  /**
   * Database handed to the repository as the first argument of the module method.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<SourceContract.SourceManager> sourceManagerProvider;

  /**
   * Fifth and sixth arguments are the default and custom playlist providers, passed side by side.
   * Both are resolved at get(), so the repository receives ready instances rather than deferred
   * Providers.
   */
  private final Provider<PlaylistContract.DefaultPlaylistProvider> defaultPlaylistProviderProvider;

  private final Provider<PlaylistContract.CustomPlaylistProvider> customPlaylistProviderProvider;

  private final Provider<DownloadPlaylistResolution> downloadPlaylistResolutionProvider;

  private final Provider<SourcesConfig> sourcesConfigProvider;

  private final Provider<RecommendChannelHelper> recommendChannelHelperProvider;

  /**
   * Android Context given as the tenth argument. Which Context it is depends on its binding, not
   * on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlaylistFilter> playlistFilterProvider;

  /**
   * Only stores fields. No Provider is invoked until get().
   */
  public PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(PlaylistModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<PlaylistContract.DefaultPlaylistProvider> defaultPlaylistProviderProvider,
      Provider<PlaylistContract.CustomPlaylistProvider> customPlaylistProviderProvider,
      Provider<DownloadPlaylistResolution> downloadPlaylistResolutionProvider,
      Provider<SourcesConfig> sourcesConfigProvider,
      Provider<RecommendChannelHelper> recommendChannelHelperProvider,
      Provider<Context> contextProvider,
      Provider<PlaylistFilter> playlistFilterProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.playbackPreferencesProvider = playbackPreferencesProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.defaultPlaylistProviderProvider = defaultPlaylistProviderProvider;
    this.customPlaylistProviderProvider = customPlaylistProviderProvider;
    this.downloadPlaylistResolutionProvider = downloadPlaylistResolutionProvider;
    this.sourcesConfigProvider = sourcesConfigProvider;
    this.recommendChannelHelperProvider = recommendChannelHelperProvider;
    this.contextProvider = contextProvider;
    this.playlistFilterProvider = playlistFilterProvider;
  }

  @Override
  public ChannelsContract.PlaylistRepository get() {
    // Resolves the eleven Providers left to right, calls the module method, and wraps the result
    // in Preconditions.checkNotNull, which throws a NullPointerException with the quoted message
    // on a null return.
    return Preconditions.checkNotNull(module.providePlaylistRepository(appDatabaseProvider.get(), playbackPreferencesProvider.get(), schedulerProviderProvider.get(), sourceManagerProvider.get(), defaultPlaylistProviderProvider.get(), customPlaylistProviderProvider.get(), downloadPlaylistResolutionProvider.get(), sourcesConfigProvider.get(), recommendChannelHelperProvider.get(), contextProvider.get(), playlistFilterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the module and then the Providers in the
   * constructor's order.
   */
  public static PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(PlaylistModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<PlaylistContract.DefaultPlaylistProvider> defaultPlaylistProviderProvider,
      Provider<PlaylistContract.CustomPlaylistProvider> customPlaylistProviderProvider,
      Provider<DownloadPlaylistResolution> downloadPlaylistResolutionProvider,
      Provider<SourcesConfig> sourcesConfigProvider,
      Provider<RecommendChannelHelper> recommendChannelHelperProvider,
      Provider<Context> contextProvider,
      Provider<PlaylistFilter> playlistFilterProvider) {
    // Passes every argument through unchanged.
    return new PlaylistModule_ProvideIChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, appDatabaseProvider, playbackPreferencesProvider, schedulerProviderProvider, sourceManagerProvider, defaultPlaylistProviderProvider, customPlaylistProviderProvider, downloadPlaylistResolutionProvider, sourcesConfigProvider, recommendChannelHelperProvider, contextProvider, playlistFilterProvider);
  }
}
