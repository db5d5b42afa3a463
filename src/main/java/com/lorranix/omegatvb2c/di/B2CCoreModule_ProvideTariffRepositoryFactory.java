/*
 * Supplies a TariffRepository by calling B2CCoreModule.provideTariffRepository with a
 * B2CSessionManager, an AuthRepository, an ApiB2CService, a SchedulerProvider and a SharedPrefApi.
 * It follows the same pattern as the subscription and payment factories but adds SharedPrefApi as
 * a fifth input. That input comes last in the constructor, create(), the proxy and the module
 * call. The constructor and create() store providers only; get() resolves all five, and the static
 * proxy rejects a null repository.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideTariffRepositoryFactory implements Factory<TariffRepository> {
  private final B2CCoreModule module;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApiB2CService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * SharedPrefApi is the one input here that no other factory in this package takes.
   */
  private final Provider<SharedPrefApi> sharedPrefApiProvider;

  public B2CCoreModule_ProvideTariffRepositoryFactory(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SharedPrefApi> sharedPrefApiProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sharedPrefApiProvider = sharedPrefApiProvider;
  }

  public static B2CCoreModule_ProvideTariffRepositoryFactory create(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SharedPrefApi> sharedPrefApiProvider) {
    return new B2CCoreModule_ProvideTariffRepositoryFactory(module, sessionManagerProvider, authRepositoryProvider, apiServiceProvider, schedulerProviderProvider, sharedPrefApiProvider);
  }

  public static TariffRepository proxyProvideTariffRepository(B2CCoreModule instance,
      B2CSessionManager sessionManager, AuthRepository authRepository, ApiB2CService apiService,
      SchedulerProvider schedulerProvider, SharedPrefApi sharedPrefApi) {
    // A null from provideTariffRepository makes checkNotNull throw a NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideTariffRepository(sessionManager, authRepository, apiService, schedulerProvider, sharedPrefApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TariffRepository get() {
    // All five providers are queried on each call in parameter order, ending with SharedPrefApi.
    // The factory caches no value.
    return proxyProvideTariffRepository(module, sessionManagerProvider.get(), authRepositoryProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get(), sharedPrefApiProvider.get());
  }
}
