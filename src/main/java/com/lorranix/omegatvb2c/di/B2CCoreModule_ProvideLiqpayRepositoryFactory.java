/*
 * Supplies a LiqpayRepository by calling B2CCoreModule.provideLiqpayRepository with a
 * LiqpayService and a SchedulerProvider. create() and the constructor store the module and the two
 * providers, and get() fetches both and hands them to the static proxy. Unlike the device,
 * payment, subscription, tariff and user repository factories here, it takes neither a session
 * manager nor an auth repository.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.LiqpayService;
import com.lorranix.omegatvb2c.domain.repositories.LiqpayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideLiqpayRepositoryFactory implements Factory<LiqpayRepository> {
  private final B2CCoreModule module;

  private final Provider<LiqpayService> liqpayServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public B2CCoreModule_ProvideLiqpayRepositoryFactory(B2CCoreModule module,
      Provider<LiqpayService> liqpayServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.liqpayServiceProvider = liqpayServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static B2CCoreModule_ProvideLiqpayRepositoryFactory create(B2CCoreModule module,
      Provider<LiqpayService> liqpayServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new B2CCoreModule_ProvideLiqpayRepositoryFactory(module, liqpayServiceProvider, schedulerProviderProvider);
  }

  public static LiqpayRepository proxyProvideLiqpayRepository(B2CCoreModule instance,
      LiqpayService liqpayService, SchedulerProvider schedulerProvider) {
    // If provideLiqpayRepository returns null, checkNotNull throws a NullPointerException with
    // this message rather than passing null on.
    return Preconditions.checkNotNull(
        instance.provideLiqpayRepository(liqpayService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LiqpayRepository get() {
    // Both inputs are resolved on every call, the service first, and nothing is kept between
    // calls.
    return proxyProvideLiqpayRepository(module, liqpayServiceProvider.get(), schedulerProviderProvider.get());
  }
}
