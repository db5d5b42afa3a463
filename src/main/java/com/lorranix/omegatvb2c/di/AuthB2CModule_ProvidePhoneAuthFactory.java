/*
 * Supplies a PhoneAuthMethod by calling AuthB2CModule.providePhoneAuthMethod with a
 * MysteryRepository, an AuthRepository and a B2CSessionManager. create() and the constructor only
 * record the module and the three providers. get() asks each provider for its value in that fixed
 * order and passes the values to the static proxy. The proxy turns a null result into a
 * NullPointerException.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.PhoneAuthMethod;
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthB2CModule_ProvidePhoneAuthFactory implements Factory<PhoneAuthMethod> {
  private final AuthB2CModule module;

  private final Provider<MysteryRepository> mysteryRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<B2CSessionManager> sessionManagerProvider;

  public AuthB2CModule_ProvidePhoneAuthFactory(AuthB2CModule module,
      Provider<MysteryRepository> mysteryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> sessionManagerProvider) {
    this.module = module;
    this.mysteryRepositoryProvider = mysteryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static AuthB2CModule_ProvidePhoneAuthFactory create(AuthB2CModule module,
      Provider<MysteryRepository> mysteryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> sessionManagerProvider) {
    return new AuthB2CModule_ProvidePhoneAuthFactory(module, mysteryRepositoryProvider, authRepositoryProvider, sessionManagerProvider);
  }

  public static PhoneAuthMethod proxyProvidePhoneAuth(AuthB2CModule instance,
      MysteryRepository mysteryRepository, AuthRepository authRepository,
      B2CSessionManager sessionManager) {
    // Arguments reach the module in the same order as the proxy's parameters. Because the three
    // inputs have different types, a mix-up would fail to compile.
    return Preconditions.checkNotNull(
        instance.providePhoneAuthMethod(mysteryRepository, authRepository, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneAuthMethod get() {
    // Each call resolves the mystery repository first, then the auth repository, then the session
    // manager, and it keeps none of them afterwards.
    return proxyProvidePhoneAuth(module, mysteryRepositoryProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get());
  }
}
