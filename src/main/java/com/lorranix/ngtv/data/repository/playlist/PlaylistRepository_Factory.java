/*
 * Supplies PlaylistRepository instances for Dagger from eleven providers: the database, playback
 * preferences, scheduler provider, source manager, default and custom playlist providers,
 * download-playlist resolution, sources config, recommend-channel helper, an Android Context and a
 * PlaylistFilter. The constructor only stores them. Each get call resolves all eleven in
 * constructor order and returns a new repository.
 */
package com.lorranix.ngtv.data.repository.playlist;

import android.content.Context;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.PlaylistContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<SourceContract.SourceManager> sourceManagerProvider;

  private Provider<PlaylistContract.DefaultPlaylistProvider> defaultPlaylistProvider;

  private Provider<PlaylistContract.CustomPlaylistProvider> customPlaylistProvider;

  private Provider<DownloadPlaylistResolution> downloadPlaylistResolutionProvider;

  private Provider<SourcesConfig> sourcesConfigProvider;

  private Provider<RecommendChannelHelper> recommendChannelHelperProvider;

  /**
   * Which Context is handed over is decided by the binding behind this provider, not by this
   * factory.
   */
  private Provider<Context> contextProvider;

  private Provider<PlaylistFilter> playlistFilterProvider;

  /**
   * Each parameter has a distinct type, so a misplaced argument is a compile error rather than a
   * silent miswiring.
   */
  public PlaylistRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<PreferencesContract.PlaybackPreferences> playbackPreferencesProvider, Provider<SchedulerProvider> schedulerProvider, Provider<SourceContract.SourceManager> sourceManagerProvider, Provider<PlaylistContract.DefaultPlaylistProvider> defaultPlaylistProvider, Provider<PlaylistContract.CustomPlaylistProvider> customPlaylistProvider, Provider<DownloadPlaylistResolution> downloadPlaylistResolutionProvider, Provider<SourcesConfig> sourcesConfigProvider, Provider<RecommendChannelHelper> recommendChannelHelperProvider, Provider<Context> contextProvider, Provider<PlaylistFilter> playlistFilterProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.playbackPreferencesProvider = playbackPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.defaultPlaylistProvider = defaultPlaylistProvider;
    this.customPlaylistProvider = customPlaylistProvider;
    this.downloadPlaylistResolutionProvider = downloadPlaylistResolutionProvider;
    this.sourcesConfigProvider = sourcesConfigProvider;
    this.recommendChannelHelperProvider = recommendChannelHelperProvider;
    this.contextProvider = contextProvider;
    this.playlistFilterProvider = playlistFilterProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Left-to-right evaluation means the database provider is asked first and the playlist filter
    // last. An exception from any provider stops the remaining calls, and the repository
    // constructor never runs.
    return new PlaylistRepository(appDatabaseProvider.get(), playbackPreferencesProvider.get(), schedulerProvider.get(), sourceManagerProvider.get(), defaultPlaylistProvider.get(), customPlaylistProvider.get(), downloadPlaylistResolutionProvider.get(), sourcesConfigProvider.get(), recommendChannelHelperProvider.get(), contextProvider.get(), playlistFilterProvider.get());
  }
}
