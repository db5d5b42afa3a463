/*
 * Creates an AuthRepositoryImpl from an AuthB2CService and a SchedulerProvider, resolving both
 * through providers only when get is called.
 */
package com.lorranix.omegatvb2c.data.repository;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthB2CService> authServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthB2CService> authServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Builds a new repository on every call, resolving the service before the scheduler provider.
    return new AuthRepositoryImpl(authServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved here.
   */
  public static AuthRepositoryImpl_Factory create(Provider<AuthB2CService> authServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AuthRepositoryImpl_Factory(authServiceProvider, schedulerProvider);
  }
}
