/*
 * Supplies the AuthRepository by calling AuthB2CModule.provideAuthRepository with an
 * AuthB2CService and a SchedulerProvider; get returns the interface type, so dependants see
 * AuthRepository rather than a concrete class. get resolves both providers and hands them to the
 * static provideAuthRepository, which adds the null check.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthB2CModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthB2CModule module;

  private final Provider<AuthB2CService> authServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthB2CModule_ProvideAuthRepositoryFactory(AuthB2CModule module,
      Provider<AuthB2CService> authServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthRepository get() {
    // The service is resolved first, then the scheduler provider, matching the module method's
    // parameter order.
    return provideAuthRepository(module, authServiceProvider.get(), schedulerProvider.get());
  }

  public static AuthB2CModule_ProvideAuthRepositoryFactory create(AuthB2CModule module,
      Provider<AuthB2CService> authServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AuthB2CModule_ProvideAuthRepositoryFactory(module, authServiceProvider, schedulerProvider);
  }

  public static AuthRepository provideAuthRepository(AuthB2CModule instance,
      AuthB2CService authService, SchedulerProvider schedulerProvider) {
    // Fails with a NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideAuthRepository(authService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
