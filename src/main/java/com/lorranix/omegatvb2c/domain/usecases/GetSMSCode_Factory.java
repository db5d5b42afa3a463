/*
 * Builds GetSMSCode instances for Dagger by pairing an AuthRepository with a B2CSessionManager.
 * Both are resolved from their providers on every get call.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.AuthRepository;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSMSCode_Factory implements Factory<GetSMSCode> {
  private final Provider<AuthRepository> authRepositoryProvider;

  // Session manager provider; the instance it returns is handed unchanged to the use case.
  private final Provider<B2CSessionManager> b2cSessionManagerProvider;

  public GetSMSCode_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> b2cSessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.b2cSessionManagerProvider = b2cSessionManagerProvider;
  }

  @Override
  public GetSMSCode get() {
    // Returns a new GetSMSCode each time; any shared state lives in what the two providers return.
    return new GetSMSCode(authRepositoryProvider.get(), b2cSessionManagerProvider.get());
  }

  // Static equivalent of the public constructor.
  public static GetSMSCode_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<B2CSessionManager> b2cSessionManagerProvider) {
    return new GetSMSCode_Factory(authRepositoryProvider, b2cSessionManagerProvider);
  }
}
