/*
 * Builds a KinozalCatalogInteractor from six Providers, combining Kinozal service and repository
 * access with channel and menu interactors, storage and a scheduler. Nothing is built until get(),
 * which resolves every Provider in the interactor's constructor order and returns a new object on
 * each call.
 */
package com.lorranix.ngtv.catalog.kinozal;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds KinozalCatalogInteractor, written in the style of its sibling factories for the catalog graph.
 */
public final class KinozalCatalogInteractor_Factory implements Factory<KinozalCatalogInteractor> {
  /**
   * First constructor argument: the KinozalInteractor from the Kinozal data service layer, which
   * is distinct from the catalog-level interactor this factory builds.
   */
  private final Provider<KinozalInteractor> kinozalInteractorProvider;

  private final Provider<KinozalRepository> kinozalRepositoryProvider;

  /**
   * Third argument, of the ChannelsContract.Interactor type that the ChannelsModule factory
   * supplies, so resolving it can run that module method.
   */
  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the six Providers without resolving any of them.
   */
  public KinozalCatalogInteractor_Factory(Provider<KinozalInteractor> kinozalInteractorProvider, Provider<KinozalRepository> kinozalRepositoryProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<ChannelMenuInteractor> channelMenuInteractorProvider, Provider<AppStorage> appStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.kinozalRepositoryProvider = kinozalRepositoryProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
    this.appStorageProvider = appStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KinozalCatalogInteractor get() {
    // Each call yields a distinct interactor object, built from freshly requested values in the
    // order shown.
    return new KinozalCatalogInteractor(kinozalInteractorProvider.get(), kinozalRepositoryProvider.get(), channelsInteractorProvider.get(), channelMenuInteractorProvider.get(), appStorageProvider.get(), schedulerProvider.get());
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order.
   */
  public static KinozalCatalogInteractor_Factory create(Provider<KinozalInteractor> kinozalInteractorProvider, Provider<KinozalRepository> kinozalRepositoryProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<ChannelMenuInteractor> channelMenuInteractorProvider, Provider<AppStorage> appStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new KinozalCatalogInteractor_Factory(kinozalInteractorProvider, kinozalRepositoryProvider, channelsInteractorProvider, channelMenuInteractorProvider, appStorageProvider, schedulerProvider);
  }
}
