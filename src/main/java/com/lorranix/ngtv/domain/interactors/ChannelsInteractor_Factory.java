/*
 * A Dagger factory that builds a ChannelsInteractor from thirteen providers. The constructor only
 * stores the providers. Each get() call asks every provider for its current value, casts it to the
 * parameter type the interactor's constructor expects, and creates a new interactor. get() caches
 * nothing, so two calls yield two separate interactors. Whether the dependencies they receive are
 * shared or fresh depends entirely on the providers passed in.
 */
package com.lorranix.ngtv.domain.interactors;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsInteractor_Factory implements Factory<ChannelsInteractor> {
  private Provider playlistRepositoryProvider;

  private Provider metadataChannelRepositoryProvider;

  private Provider epgInteractorProvider;

  private Provider sourceManagerProvider;

  private Provider downloadPlaylistManagerProvider;

  private Provider resourceProviderProvider;

  private Provider schedulerProviderProvider;

  private Provider sharedPrefManagerProvider;

  private Provider appAnalyticsProvider;

  private Provider authConfigProvider;

  private Provider featuresManagerProvider;

  private Provider appStorageProvider;

  private Provider monitoringManagerProvider;

  /**
   * Each argument's position decides which dependency it supplies; swapping two providers still
   * compiles, but get() then fails with a ClassCastException unless the swapped values happen to
   * share a type.
   */
  public ChannelsInteractor_Factory(Provider playlistRepositoryProvider, Provider metadataChannelRepositoryProvider, Provider epgInteractorProvider, Provider sourceManagerProvider, Provider downloadPlaylistManagerProvider, Provider resourceProviderProvider, Provider schedulerProviderProvider, Provider sharedPrefManagerProvider, Provider appAnalyticsProvider, Provider authConfigProvider, Provider featuresManagerProvider, Provider appStorageProvider, Provider monitoringManagerProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.metadataChannelRepositoryProvider = metadataChannelRepositoryProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.downloadPlaylistManagerProvider = downloadPlaylistManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.authConfigProvider = authConfigProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.appStorageProvider = appStorageProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  @Override
  public ChannelsInteractor get() {
    // The casts are needed because the providers are raw, and their order follows the
    // ChannelsInteractor constructor from playlist repository to monitoring manager; a provider
    // that returns an unexpected type throws ClassCastException here, at call time, not when the
    // factory is built.
    ChannelsInteractor instance = new ChannelsInteractor(
        (ChannelsContract.PlaylistRepository) playlistRepositoryProvider.get(),
        (MetadataChannelRepository) metadataChannelRepositoryProvider.get(),
        (EpgContract.EpgInteractor) epgInteractorProvider.get(), (SourceContract.SourceManager) sourceManagerProvider.get(), (DownloadPlaylistManager) downloadPlaylistManagerProvider.get(), (ResourceProvider) resourceProviderProvider.get(), (SchedulerProvider) schedulerProviderProvider.get(), (SharedPrefManager) sharedPrefManagerProvider.get(), (AppAnalytics) appAnalyticsProvider.get(), (AuthConfig) authConfigProvider.get(), (FeaturesManager) featuresManagerProvider.get(), (AppStorage) appStorageProvider.get(), (MonitoringManager) monitoringManagerProvider.get());
    return instance;
  }
}
