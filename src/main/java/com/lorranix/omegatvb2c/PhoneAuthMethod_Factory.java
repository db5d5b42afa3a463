/*
 * Constructs a PhoneAuthMethod from a mystery repository, an auth repository and a B2C session
 * manager, each fetched from its provider only when get runs.
 */
package com.lorranix.omegatvb2c;

import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAuthMethod_Factory implements Factory<PhoneAuthMethod> {
  /**
   * The providers are raw, so no type is checked when they are passed in; a provider of the wrong
   * type fails only at the cast inside get, with a ClassCastException.
   */
  private Provider mysteryRepositoryProvider;

  private Provider authRepositoryProvider;

  private Provider sessionManagerProvider;

  public PhoneAuthMethod_Factory(Provider mysteryRepositoryProvider, Provider authRepositoryProvider, Provider sessionManagerProvider) {
    this.mysteryRepositoryProvider = mysteryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static PhoneAuthMethod_Factory create(Provider mysteryRepositoryProvider, Provider authRepositoryProvider, Provider sessionManagerProvider) {
    return new PhoneAuthMethod_Factory(mysteryRepositoryProvider, authRepositoryProvider, sessionManagerProvider);
  }

  @Override
  public PhoneAuthMethod get() {
    // Argument order must match the PhoneAuthMethod constructor.
    return new PhoneAuthMethod((MysteryRepository)mysteryRepositoryProvider.get(), (AuthRepository)authRepositoryProvider.get(), (B2CSessionManager)sessionManagerProvider.get());
  }
}
