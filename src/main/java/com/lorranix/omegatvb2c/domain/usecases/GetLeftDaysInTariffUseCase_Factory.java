/*
 * Builds GetLeftDaysInTariffUseCase objects for Dagger from a TariffRepository, a
 * GetUserInfoUseCase and a SchedulerProvider. One input is itself a use case, so resolving its
 * provider may in turn build a GetUserInfoUseCase with its own dependencies. Each get call
 * resolves all three providers and returns a new instance. create wraps the constructor.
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
public final class GetLeftDaysInTariffUseCase_Factory implements Factory<GetLeftDaysInTariffUseCase> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  // Depends on another use case rather than on a repository; this provider decides whether a new
  // or a shared GetUserInfoUseCase arrives.
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GetLeftDaysInTariffUseCase_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetLeftDaysInTariffUseCase get() {
    // Argument order must match the use case constructor: tariff repository, then user info use
    // case, then scheduler provider.
    return new GetLeftDaysInTariffUseCase(tariffRepositoryProvider.get(), getUserInfoUseCaseProvider.get(),
        schedulerProvider.get());
  }

  public static GetLeftDaysInTariffUseCase_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GetLeftDaysInTariffUseCase_Factory(tariffRepositoryProvider, getUserInfoUseCaseProvider, schedulerProvider);
  }
}
