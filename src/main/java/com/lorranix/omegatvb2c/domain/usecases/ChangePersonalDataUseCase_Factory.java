/*
 * Builds ChangePersonalDataUseCase objects for Dagger by getting a UserRepository and a
 * SchedulerProvider from the two stored providers on each get call. The constructor sets both
 * providers, and only get reads them.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePersonalDataUseCase_Factory implements Factory<ChangePersonalDataUseCase> {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  public ChangePersonalDataUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangePersonalDataUseCase get() {
    // Argument order follows the use case constructor: repository first, scheduler provider
    // second; a new use case is returned on every call.
    return new ChangePersonalDataUseCase(userRepositoryProvider.get(), schedulerProvider.get());
  }
}
