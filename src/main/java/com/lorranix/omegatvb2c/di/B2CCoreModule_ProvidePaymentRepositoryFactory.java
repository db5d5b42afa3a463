/*
 * Supplies a PaymentRepository by calling B2CCoreModule.providePaymentRepository with a
 * B2CSessionManager, an AuthRepository, an ApiB2CService and a SchedulerProvider. Instances come
 * only from the public constructor, which stores the module and the four providers; there is no
 * create() here. get() resolves each provider, and the static proxy null-checks the module's
 * result.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  /**
   * These fields are assigned only in the constructor and read only in get().
   */
  private B2CCoreModule module;

  private Provider<B2CSessionManager> sessionManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ApiB2CService> apiServiceProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  public B2CCoreModule_ProvidePaymentRepositoryFactory(
      B2CCoreModule module,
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

  public static PaymentRepository proxyProvidePaymentRepository(B2CCoreModule instance,
      B2CSessionManager sessionManager, AuthRepository authRepository, ApiB2CService apiService,
      SchedulerProvider schedulerProvider) {
    // A null PaymentRepository from the module makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.providePaymentRepository(sessionManager, authRepository, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentRepository get() {
    // Inputs are pulled in the same order as the module method's parameters: session manager, auth
    // repository, API service, scheduler provider. Each call repeats all four lookups.
    return proxyProvidePaymentRepository(module, sessionManagerProvider.get(), authRepositoryProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }
}
