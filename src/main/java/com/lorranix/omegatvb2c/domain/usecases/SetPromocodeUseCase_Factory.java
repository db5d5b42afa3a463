/*
 * Builds SetPromocodeUseCase instances for Dagger from a TariffRepository, a GetUserInfoUseCase
 * and a SchedulerProvider. These are the same three inputs, in the same order, as the
 * remaining-days use case takes. Resolving the user info provider may build a nested use case with
 * its own dependencies. Each get call asks all three providers again and returns a new object, and
 * create mirrors the constructor.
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
public final class SetPromocodeUseCase_Factory implements Factory<SetPromocodeUseCase> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  // Another use case is injected here as a dependency instead of a repository.
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SetPromocodeUseCase_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SetPromocodeUseCase get() {
    // Constructor argument order: tariff repository, then user info use case, then scheduler
    // provider.
    return new SetPromocodeUseCase(tariffRepositoryProvider.get(), getUserInfoUseCaseProvider.get(),
        schedulerProvider.get());
  }

  public static SetPromocodeUseCase_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SetPromocodeUseCase_Factory(tariffRepositoryProvider, getUserInfoUseCaseProvider, schedulerProvider);
  }
}
