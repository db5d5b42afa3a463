/*
 * Supplies a SubscriptionRepository by calling B2CCoreModule.provideSubscriptionRepository with a
 * B2CSessionManager, an AuthRepository, an ApiB2CService and a SchedulerProvider. create() and the
 * constructor only keep references to the module and the providers, so building the factory
 * creates none of these inputs. get() resolves them in that order and passes them to the static
 * proxy. The proxy throws a NullPointerException with a fixed message when the module returns
 * null.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.SubscriptionRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final B2CCoreModule module;

  /**
   * The providers follow the same order (session manager, auth repository, API service, scheduler
   * provider) in the constructor, create(), the proxy and the module method.
   */
  private final Provider<B2CSessionManager> sessionManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ApiB2CService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public B2CCoreModule_ProvideSubscriptionRepositoryFactory(B2CCoreModule module,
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

  public static B2CCoreModule_ProvideSubscriptionRepositoryFactory create(B2CCoreModule module,
      Provider<B2CSessionManager> sessionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ApiB2CService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new B2CCoreModule_ProvideSubscriptionRepositoryFactory(module, sessionManagerProvider, authRepositoryProvider, apiServiceProvider, schedulerProviderProvider);
  }

  public static SubscriptionRepository proxyProvideSubscriptionRepository(B2CCoreModule instance,
      B2CSessionManager sessionManager, AuthRepository authRepository, ApiB2CService apiService,
      SchedulerProvider schedulerProvider) {
    // The proxy can be called directly with ready-made inputs, bypassing the providers, and it
    // still applies the same null check to the result.
    return Preconditions.checkNotNull(
        instance.provideSubscriptionRepository(sessionManager, authRepository, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionRepository get() {
    // Every call performs four fresh provider lookups and one module call, and the factory holds
    // no result between calls.
    return proxyProvideSubscriptionRepository(module, sessionManagerProvider.get(), authRepositoryProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }
}
