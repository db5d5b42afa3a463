/*
 * Produces CheckPaymentUseCase instances for Dagger from a TariffRepository provider and a
 * SchedulerProvider provider. Both are resolved inside get, so each call returns a newly built use
 * case.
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
public final class CheckPaymentUseCase_Factory implements Factory<CheckPaymentUseCase> {
  private Provider<TariffRepository> tariffRepositoryProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  public CheckPaymentUseCase_Factory(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckPaymentUseCase get() {
    // get does no checks, so whatever either provider returns or throws goes straight to the use
    // case constructor or to the caller.
    return new CheckPaymentUseCase(tariffRepositoryProvider.get(), schedulerProvider.get());
  }
}
