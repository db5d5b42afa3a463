/*
 * Supplies LiqpayUseCase instances to Dagger, each built from a LiqpayRepository taken from the
 * stored provider when get runs. create is a static form of the constructor.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.LiqpayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiqpayUseCase_Factory implements Factory<LiqpayUseCase> {
  private final Provider<LiqpayRepository> liqpayRepositoryProvider;

  public LiqpayUseCase_Factory(Provider<LiqpayRepository> liqpayRepositoryProvider) {
    this.liqpayRepositoryProvider = liqpayRepositoryProvider;
  }

  @Override
  public LiqpayUseCase get() {
    // Every call builds a new use case; how long the repository lives is set by its provider.
    return new LiqpayUseCase(liqpayRepositoryProvider.get());
  }

  public static LiqpayUseCase_Factory create(
      Provider<LiqpayRepository> liqpayRepositoryProvider) {
    return new LiqpayUseCase_Factory(liqpayRepositoryProvider);
  }
}
