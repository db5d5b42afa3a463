/*
 * Dagger Factory that builds a ChannelMenuInteractor by calling its constructor directly, with
 * values pulled from seven providers, one per constructor argument. Each get call resolves every
 * provider and returns a new interactor; this class caches nothing.
 */
package com.lorranix.ngtv.ui.channelmenu;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.TimeshiftContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.domain.epg.EpgHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are set once in the constructor and only read afterwards.
 */
public final class ChannelMenuInteractor_Factory implements Factory<ChannelMenuInteractor> {
  private Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private Provider<CatchUpManager> catchUpManagerProvider;

  private Provider<EpgHolder> epgHolderProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;
  private Provider<AppAnalytics> analyticsProvider;

  public ChannelMenuInteractor_Factory(
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.timeshiftInteractorProvider = timeshiftInteractorProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.epgHolderProvider = epgHolderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChannelMenuInteractor get() {
    // Arguments are passed by position in this order, so it must match the ChannelMenuInteractor
    // constructor: channels, EPG, timeshift, catch-up, EPG holder, scheduler, analytics.
    return new ChannelMenuInteractor(
        channelsInteractorProvider.get(),
        epgInteractorProvider.get(),
        timeshiftInteractorProvider.get(),
        catchUpManagerProvider.get(),
        epgHolderProvider.get(),
        schedulerProviderProvider.get(),
        analyticsProvider.get());
  }
}
