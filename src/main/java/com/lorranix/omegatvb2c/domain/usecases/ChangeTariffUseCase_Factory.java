/*
 * Creates ChangeTariffUseCase instances for Dagger from a TariffRepository and a
 * SchedulerProvider, each taken from an injected provider. Callers may build the factory with the
 * constructor or with the static create method, which do the same thing. Each get call then yields
 * a new use case.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeTariffUseCase_Factory implements Factory<ChangeTariffUseCase> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  // Provider of the SchedulerProvider object itself, so calling get on it returns a
  // SchedulerProvider rather than a scheduler.
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeTariffUseCase_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeTariffUseCase get() {
    // Both dependencies are requested again on every call, repository before scheduler provider.
    return new ChangeTariffUseCase(tariffRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ChangeTariffUseCase_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeTariffUseCase_Factory(tariffRepositoryProvider, schedulerProvider);
  }
}
