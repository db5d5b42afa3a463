/*
 * Dagger Factory for the ChannelMenuInteractor binding declared in ChannelMenuModule. Unlike
 * ChannelMenuInteractor_Factory, which calls the constructor itself, it asks the module's
 * createChannelMenuInteractor method to build the interactor. It takes the same seven dependencies
 * plus the module instance. create wraps the providers, get resolves all seven on each call and
 * forwards them, and the static proxy method performs the module call with a null check.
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelMenuModule_ProvideInteractorFactory
    implements Factory<ChannelMenuInteractor> {
  /**
   * Module whose createChannelMenuInteractor method builds each interactor; nothing else is asked
   * of it.
   */
  private final ChannelMenuModule module;
  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private final Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private final Provider<CatchUpManager> catchUpManagerProvider;

  private final Provider<EpgHolder> epgHolderProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  public ChannelMenuModule_ProvideInteractorFactory(
      ChannelMenuModule module,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.module = module;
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
    // All seven providers are read on every call, in the same order as the parameters of
    // proxyProvideInteractor.
    return proxyProvideInteractor(
        module,
        channelsInteractorProvider.get(),
        epgInteractorProvider.get(),
        timeshiftInteractorProvider.get(),
        catchUpManagerProvider.get(),
        epgHolderProvider.get(),
        schedulerProviderProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point that only wraps the module and providers; no provider is called until get
   * runs.
   */
  public static ChannelMenuModule_ProvideInteractorFactory create(
      ChannelMenuModule module,
      Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new ChannelMenuModule_ProvideInteractorFactory(
        module,
        channelsInteractorProvider,
        epgInteractorProvider,
        timeshiftInteractorProvider,
        catchUpManagerProvider,
        epgHolderProvider,
        schedulerProviderProvider,
        analyticsProvider);
  }

  public static ChannelMenuInteractor proxyProvideInteractor(
      ChannelMenuModule instance,
      ChannelsContract.Interactor channelsInteractor,
      EpgContract.EpgInteractor epgInteractor,
      TimeshiftContract.Interactor timeshiftInteractor,
      CatchUpManager catchUpManager,
      EpgHolder epgHolder,
      SchedulerProvider schedulerProvider,
      AppAnalytics analytics) {
    // Throws a NullPointerException with the message below if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNull(
        instance.createChannelMenuInteractor(
            channelsInteractor,
            epgInteractor,
            timeshiftInteractor,
            catchUpManager,
            epgHolder,
            schedulerProvider,
                analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
