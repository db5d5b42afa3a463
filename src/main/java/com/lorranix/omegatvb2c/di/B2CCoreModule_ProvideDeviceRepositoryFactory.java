/*
 * Supplies a DeviceRepository by calling B2CCoreModule.provideDeviceRepository with a
 * B2CSessionManager, an AuthRepository, an ApiB2CService and a SchedulerProvider. The constructor
 * and create() store the module and the four providers without resolving them. get() pulls one
 * value from each provider in that order and passes them to the static proxy. The proxy throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final B2CCoreModule module;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApiB2CService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The four providers are stored unresolved, so building this factory does not yet create a
   * session manager, repository, service or scheduler provider.
   */
  public B2CCoreModule_ProvideDeviceRepositoryFactory(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static B2CCoreModule_ProvideDeviceRepositoryFactory create(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new B2CCoreModule_ProvideDeviceRepositoryFactory(module, sessionManagerProvider, authRepositoryProvider, apiServiceProvider, schedulerProviderProvider);
  }

  public static DeviceRepository proxyProvideDeviceRepository(B2CCoreModule instance,
      B2CSessionManager sessionManager, AuthRepository authRepository, ApiB2CService apiService,
      SchedulerProvider schedulerProvider) {
    // Being static, the proxy lets a caller that already holds the module and the four inputs
    // build the repository without a factory instance. It forwards the arguments in its own
    // parameter order.
    return Preconditions.checkNotNull(
        instance.provideDeviceRepository(sessionManager, authRepository, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceRepository get() {
    // Values are requested in the order session manager, auth repository, API service, scheduler
    // provider. This happens on every call, with no caching.
    return proxyProvideDeviceRepository(module, sessionManagerProvider.get(), authRepositoryProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }
}
