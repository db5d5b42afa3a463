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
 * Builds a new KinozalCatalogInteractor on every get(), its dependencies in constructor order.
 */
public final class KinozalCatalogInteractor_Factory implements Factory<KinozalCatalogInteractor> {
  private final Provider<KinozalInteractor> interactorProvider;

  private final Provider<KinozalRepository> repositoryProvider;

  private final Provider<ChannelsContract.Interactor> channelInteractorProvider;

  private final Provider<ChannelMenuInteractor> channelMenuInteractorProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public KinozalCatalogInteractor_Factory(Provider<KinozalInteractor> interactorProvider,
      Provider<KinozalRepository> repositoryProvider,
      Provider<ChannelsContract.Interactor> channelInteractorProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.channelInteractorProvider = channelInteractorProvider;
    this.channelMenuInteractorProvider = channelMenuInteractorProvider;
    this.appStorageProvider = appStorageProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public KinozalCatalogInteractor get() {
    return new KinozalCatalogInteractor(interactorProvider.get(), repositoryProvider.get(), channelInteractorProvider.get(), channelMenuInteractorProvider.get(), appStorageProvider.get(), schedulerProviderProvider.get());
  }

  public static KinozalCatalogInteractor_Factory create(Provider<KinozalInteractor> interactorProvider,
      Provider<KinozalRepository> repositoryProvider,
      Provider<ChannelsContract.Interactor> channelInteractorProvider,
      Provider<ChannelMenuInteractor> channelMenuInteractorProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new KinozalCatalogInteractor_Factory(interactorProvider, repositoryProvider, channelInteractorProvider, channelMenuInteractorProvider, appStorageProvider, schedulerProviderProvider);
  }
}
