/*
 * Creates GetListChannelsForTariffUseCase instances for Dagger from a TariffRepository and an
 * AuthConfig, both taken from their providers at the moment get is called. The static create
 * method and the public constructor produce identical factories.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetListChannelsForTariffUseCase_Factory implements Factory<GetListChannelsForTariffUseCase> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  // AuthConfig comes from a separate core package and is handed to the use case along with the
  // repository.
  private final Provider<AuthConfig> authConfigProvider;

  public GetListChannelsForTariffUseCase_Factory(
      Provider<TariffRepository> tariffRepositoryProvider, Provider<AuthConfig> authConfigProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public GetListChannelsForTariffUseCase get() {
    // Returns a new use case on each call, and each call asks both providers again.
    return new GetListChannelsForTariffUseCase(tariffRepositoryProvider.get(), authConfigProvider.get());
  }

  public static GetListChannelsForTariffUseCase_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider, Provider<AuthConfig> authConfigProvider) {
    return new GetListChannelsForTariffUseCase_Factory(tariffRepositoryProvider, authConfigProvider);
  }
}
