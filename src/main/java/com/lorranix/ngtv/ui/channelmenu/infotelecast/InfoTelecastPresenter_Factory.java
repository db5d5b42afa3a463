/*
 * Builds InfoTelecastPresenter instances for Dagger. The constructor or create() stores seven
 * providers. Each get() pulls one value from every provider and passes them to the presenter
 * constructor in a fixed order. Nothing is cached here, so every get() constructs a new presenter;
 * whether its dependencies are shared depends on how their providers are bound.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoTelecastPresenter_Factory
    implements Factory<InfoTelecastPresenter> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private Provider<EpgContract.EpgRepository> epgRepositoryProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<CatchUpManager> catchUpManagerProvider;

  private Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

  private Provider<AppAnalytics> appAnalyticsProvider;

  public InfoTelecastPresenter_Factory(
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgRepository> epgRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  /**
   * Static equivalent of the constructor. Arguments are passed through by position, so their order
   * must match the constructor's parameter list.
   */
  public static InfoTelecastPresenter_Factory create(
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgRepository> epgRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<PlaybackNavigatorContract> playbackNavigatorProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new InfoTelecastPresenter_Factory(
        channelsInteractorProvider,
        epgRepositoryProvider,
        schedulerProviderProvider,
        resourceProviderProvider,
        catchUpManagerProvider,
        playbackNavigatorProvider,
        appAnalyticsProvider);
  }

  @Override
  public InfoTelecastPresenter get() {
    // Argument order must match the InfoTelecastPresenter constructor. The provider calls run left
    // to right, so if one throws, the later providers are never asked and no presenter is built.
    return new InfoTelecastPresenter(
        channelsInteractorProvider.get(),
        epgRepositoryProvider.get(),
        schedulerProviderProvider.get(),
        resourceProviderProvider.get(),
        catchUpManagerProvider.get(),
        playbackNavigatorProvider.get(),
        appAnalyticsProvider.get());
  }
}
