/*
 * Makes GetAvailableTariffsUseCase objects for Dagger from three dependencies: a TariffRepository,
 * a SchedulerProvider and an AppStorage. The factory keeps only the three providers. get resolves
 * each of them and passes them in that order to the use case constructor. create is a static
 * shortcut for the constructor.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAvailableTariffsUseCase_Factory implements Factory<GetAvailableTariffsUseCase> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Third argument both in the constructor and in get; AppStorage is the one dependency this use
  // case takes beyond the repository and scheduler pair.
  private final Provider<AppStorage> appStorageProvider;

  public GetAvailableTariffsUseCase_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> appStorageProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public GetAvailableTariffsUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested first, then the
    // scheduler provider, then the storage.
    return new GetAvailableTariffsUseCase(tariffRepositoryProvider.get(), schedulerProvider.get(),
        appStorageProvider.get());
  }

  public static GetAvailableTariffsUseCase_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> appStorageProvider) {
    return new GetAvailableTariffsUseCase_Factory(tariffRepositoryProvider, schedulerProvider, appStorageProvider);
  }
}
