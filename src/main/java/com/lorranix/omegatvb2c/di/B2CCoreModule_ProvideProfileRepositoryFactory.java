/*
 * Supplies a UserRepository by calling B2CCoreModule.provideUserRepository with an ApiB2CService,
 * a SchedulerProvider, an AuthRepository and a B2CSessionManager. The constructor and create()
 * store the module and the four providers. get() resolves each provider, and the static proxy
 * throws a NullPointerException if the module returns null. Its parameter order starts with the
 * API service, whereas the device, payment, subscription and tariff factories start with the
 * session manager.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.UserRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideProfileRepositoryFactory implements Factory<UserRepository> {
  private final B2CCoreModule module;

  /**
   * The field and constructor order (API service, scheduler provider, auth repository, session
   * manager) follows the module method's parameters. Because the four types differ, a misplaced
   * argument fails to compile rather than silently swapping inputs.
   */
  private final Provider<ApiB2CService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  public B2CCoreModule_ProvideProfileRepositoryFactory(B2CCoreModule module,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static B2CCoreModule_ProvideProfileRepositoryFactory create(B2CCoreModule module,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> sessionManagerProvider) {
    return new B2CCoreModule_ProvideProfileRepositoryFactory(module, apiServiceProvider, schedulerProviderProvider, authRepositoryProvider, sessionManagerProvider);
  }

  public static UserRepository proxyProvideProfileRepository(B2CCoreModule instance,
      ApiB2CService apiService, SchedulerProvider schedulerProvider, AuthRepository authRepository,
      B2CSessionManager sessionManager) {
    // Arguments pass straight through in the same order, and a null UserRepository from the module
    // triggers the exception with this message.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(apiService, schedulerProvider, authRepository, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRepository get() {
    // Each call asks all four providers again, the API service first, and nothing is cached.
    return proxyProvideProfileRepository(module, apiServiceProvider.get(), schedulerProviderProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get());
  }
}
