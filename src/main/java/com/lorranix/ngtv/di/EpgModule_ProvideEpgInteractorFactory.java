/*
 * Assembles an EpgContract.EpgInteractor from a repository, an EpgHolder, a SchedulerProvider and
 * a DownloadEpgManager via EpgModule.provideEpgInteractor. The four providers are stored at
 * construction and read only inside get(), so resolving them waits until an interactor is
 * requested. get() hands the resolved values to the static proxy, which calls the module and turns
 * a null into NullPointerException. Each get() repeats the whole chain, as no result is kept.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.domain.epg.DownloadEpgManager;
import com.lorranix.ngtv.domain.epg.EpgHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgModule_ProvideEpgInteractorFactory implements Factory<EpgContract.EpgInteractor> {
  private final EpgModule module;

  private final Provider<EpgContract.EpgRepository> repositoryProvider;

  private final Provider<EpgHolder> holderProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<DownloadEpgManager> managerProvider;

  /**
   * Stores references only; none of the providers is resolved yet, so each dependency is built
   * only when get() runs.
   */
  public EpgModule_ProvideEpgInteractorFactory(EpgModule module,
                                               Provider<EpgContract.EpgRepository> repositoryProvider,
                                               Provider<EpgHolder> holderProvider,
                                               Provider<SchedulerProvider> schedulerProviderProvider,
                                               Provider<DownloadEpgManager> managerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.holderProvider = holderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.managerProvider = managerProvider;
  }

  public static EpgModule_ProvideEpgInteractorFactory create(EpgModule module, Provider<EpgContract.EpgRepository> repositoryProvider,
                                                             Provider<EpgHolder> holderProvider, Provider<SchedulerProvider> schedulerProviderProvider,
                                                             Provider<DownloadEpgManager> managerProvider) {
    return new EpgModule_ProvideEpgInteractorFactory(module, repositoryProvider, holderProvider, schedulerProviderProvider, managerProvider);
  }

  /**
   * Argument order matches provideEpgInteractor: repository, holder, scheduler provider, manager;
   * a null return throws NullPointerException.
   */
  public static EpgContract.EpgInteractor proxyProvideEpgInteractor(EpgModule instance,
                                                        EpgContract.EpgRepository repository, EpgHolder holder, SchedulerProvider schedulerProvider,
                                                        DownloadEpgManager manager) {
    return Preconditions.checkNotNull(instance.provideEpgInteractor(repository, holder, schedulerProvider, manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EpgContract.EpgInteractor get() {
    // The repository is fetched first and the download manager last; if a provider throws partway
    // through, the values already fetched are dropped and the module is not called.
    return proxyProvideEpgInteractor(module, repositoryProvider.get(), holderProvider.get(), schedulerProviderProvider.get(),
            managerProvider.get());
  }
}
