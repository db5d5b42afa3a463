/*
 * Creates UseVoucherUseCase objects for Dagger from a PaymentRepository provider. The repository
 * is resolved inside get, so each call returns a new use case.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseVoucherUseCase_Factory implements Factory<UseVoucherUseCase> {
  private Provider<PaymentRepository> paymentRepositoryProvider;

  public UseVoucherUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public UseVoucherUseCase get() {
    // Nothing is cached; how long the repository lives is up to its provider.
    return new UseVoucherUseCase(paymentRepositoryProvider.get());
  }
}
