/*
 * Creates LogOutUseCase objects for Dagger. The only dependency is a B2CSessionManager, resolved
 * from its provider inside get, so each call returns a new use case.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<B2CSessionManager> b2cSessionManagerProvider;

  public LogOutUseCase_Factory(Provider<B2CSessionManager> b2cSessionManagerProvider) {
    this.b2cSessionManagerProvider = b2cSessionManagerProvider;
  }

  @Override
  public LogOutUseCase get() {
    // The session manager is passed on exactly as the provider returns it, with no null check
    // here.
    return new LogOutUseCase(b2cSessionManagerProvider.get());
  }

  public static LogOutUseCase_Factory create(
      Provider<B2CSessionManager> b2cSessionManagerProvider) {
    return new LogOutUseCase_Factory(b2cSessionManagerProvider);
  }
}
