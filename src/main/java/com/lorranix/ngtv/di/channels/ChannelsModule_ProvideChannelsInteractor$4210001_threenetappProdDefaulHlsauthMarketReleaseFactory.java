/*
 * Supplies ChannelsContract.Interactor by calling ChannelsModule.provideChannelsInteractor with
 * thirteen resolved dependencies: the playlist repository, channel metadata, EPG interactor,
 * source manager, playlist download manager, resources, scheduler, shared preferences, analytics,
 * auth config, feature flags, storage and monitoring. Its first input is the repository type the
 * PlaylistModule factory returns. Its output is the interactor type that
 * KinozalCatalogInteractor_Factory, CatalogEmbeddedTariffsPresenter_Factory and the AppModule
 * paid-content factory depend on. get() rejects a null result from the module.
 */
package com.lorranix.ngtv.di.channels;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the channels interactor from ChannelsModule; each get() asks every provider again.
 */
public final class ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ChannelsContract.Interactor> {
  /**
   * Module instance held by reference. Each get() calls provideChannelsInteractor on this same
   * object, so state kept in the module is shared across calls.
   */
  private final ChannelsModule module;

  /**
   * First argument. Resolving it runs the playlist repository's own binding, so a failure there
   * surfaces from this factory's get().
   */
  private final Provider<ChannelsContract.PlaylistRepository> playlistRepositoryProvider;

  private final Provider<MetadataChannelRepository> metadataChannelRepositoryProvider;

  /**
   * Third argument, the EPG interactor. It comes after the channel metadata repository and before
   * the source manager.
   */
  private final Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private final Provider<SourceContract.SourceManager> sourceManagerProvider;

  /**
   * Fifth argument, the playlist download manager, placed next to the source manager that the
   * playlist providers also use.
   */
  private final Provider<DownloadPlaylistManager> downloadPlaylistManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Eighth argument, shared preferences, placed right after the scheduler.
   */
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<AppStorage> appStorageProvider;

  /**
   * Last argument of the module method, the monitoring manager.
   */
  private final Provider<MonitoringManager> monitoringManagerProvider;

  /**
   * Stores the module and the thirteen Providers without resolving any of them, so building the
   * factory has no side effects.
   */
  public ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(ChannelsModule module,
      Provider<ChannelsContract.PlaylistRepository> playlistRepositoryProvider,
      Provider<MetadataChannelRepository> metadataChannelRepositoryProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<DownloadPlaylistManager> downloadPlaylistManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.module = module;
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
  public ChannelsContract.Interactor get() {
    // Resolves the Providers in parameter order, playlist repository first and monitoring manager
    // last, then checks the module's return value. A null result raises a NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(module.provideChannelsInteractor(playlistRepositoryProvider.get(), metadataChannelRepositoryProvider.get(), epgInteractorProvider.get(), sourceManagerProvider.get(), downloadPlaylistManagerProvider.get(), resourceProviderProvider.get(), schedulerProviderProvider.get(), sharedPrefManagerProvider.get(), appAnalyticsProvider.get(), authConfigProvider.get(), featuresManagerProvider.get(), appStorageProvider.get(), monitoringManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Its parameter order matches the order in which get()
   * passes values to the module method.
   */
  public static ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(ChannelsModule module,
      Provider<ChannelsContract.PlaylistRepository> playlistRepositoryProvider,
      Provider<MetadataChannelRepository> metadataChannelRepositoryProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<DownloadPlaylistManager> downloadPlaylistManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    // Forwards the arguments unchanged and in the same order.
    return new ChannelsModule_ProvideChannelsInteractor$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, playlistRepositoryProvider, metadataChannelRepositoryProvider, epgInteractorProvider, sourceManagerProvider, downloadPlaylistManagerProvider, resourceProviderProvider, schedulerProviderProvider, sharedPrefManagerProvider, appAnalyticsProvider, authConfigProvider, featuresManagerProvider, appStorageProvider, monitoringManagerProvider);
  }
}
