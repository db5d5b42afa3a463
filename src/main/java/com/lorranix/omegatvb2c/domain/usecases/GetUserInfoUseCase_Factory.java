/*
 * Produces GetUserInfoUseCase objects for Dagger from a UserRepository, an AppStorage and a
 * SchedulerProvider. The constructor or the static create method saves the three providers, and
 * they are resolved only in get, which builds a new use case on every call. The remaining-days and
 * promo code use cases in this package take this use case as a dependency.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatvb2c.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GetUserInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStorage> appStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStorageProvider = appStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Argument order here is repository, storage, scheduler provider; in
    // GetAvailableTariffsUseCase the storage comes last instead.
    return new GetUserInfoUseCase(userRepositoryProvider.get(), appStorageProvider.get(), schedulerProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStorage> appStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new GetUserInfoUseCase_Factory(userRepositoryProvider, appStorageProvider, schedulerProvider);
  }
}
