/*
 * A Dagger factory that creates a new EpgInteractor on every get() call. It draws on four
 * providers: repository, EPG holder, scheduler provider and download manager. Each provider's
 * value is cast to the matching constructor parameter type.
 */
package com.lorranix.ngtv.domain.interactors;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.domain.epg.DownloadEpgManager;
import com.lorranix.ngtv.domain.epg.EpgHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgInteractor_Factory implements Factory<EpgInteractor> {
  private final Provider epgRepositoryProvider;

  private final Provider epgHolderProvider;

  private final Provider schedulerProviderProvider;

  private final Provider downloadEpgManagerProvider;

  public EpgInteractor_Factory(
      Provider epgRepositoryProvider,
      Provider epgHolderProvider,
      Provider schedulerProviderProvider,
      Provider downloadEpgManagerProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.epgHolderProvider = epgHolderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.downloadEpgManagerProvider = downloadEpgManagerProvider;
  }

  @Override
  public EpgInteractor get() {
    // Each call asks all four providers afresh; a value of the wrong type makes its cast throw
    // ClassCastException here, not when the factory is created.
    return new EpgInteractor((EpgContract.EpgRepository) epgRepositoryProvider.get(),
        (EpgHolder) epgHolderProvider.get(),
        (SchedulerProvider) schedulerProviderProvider.get(),
        (DownloadEpgManager) downloadEpgManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the providers in the same order and stores them
   * unchanged.
   */
  public static EpgInteractor_Factory create(
      Provider epgRepositoryProvider,
      Provider epgHolderProvider,
      Provider schedulerProviderProvider,
      Provider downloadEpgManagerProvider) {
    return new EpgInteractor_Factory(
        epgRepositoryProvider,
        epgHolderProvider,
        schedulerProviderProvider,
        downloadEpgManagerProvider);
  }
}
