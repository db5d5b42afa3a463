/*
 * Supplies SubscriptionUseCase objects to Dagger. Each one is built around a
 * SubscriptionRepository that the stored provider returns at the time get is called. The public
 * constructor and the static create method produce the same factory.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionUseCase_Factory implements Factory<SubscriptionUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionUseCase get() {
    // No result is cached, so repeated calls yield separate use cases.
    return new SubscriptionUseCase(subscriptionRepositoryProvider.get());
  }

  public static SubscriptionUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionUseCase_Factory(subscriptionRepositoryProvider);
  }
}
