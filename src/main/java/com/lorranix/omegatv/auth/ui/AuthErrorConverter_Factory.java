/*
 * Builds AuthErrorConverter instances for Dagger from three providers: connectivity checking, the
 * AccessTokenManager and resource lookup. The factory keeps only the providers and resolves each
 * one when get() is called, so nothing is resolved while the constructor or create() runs.
 */
package com.lorranix.omegatv.auth.ui;

import com.lorranix.common.android.ConnectionChecker;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthErrorConverter_Factory implements Factory<AuthErrorConverter> {
  private final Provider<ConnectionChecker> connectionCheckerProvider;

  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AuthErrorConverter_Factory(
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AuthErrorConverter get() {
    // Argument order must match the AuthErrorConverter constructor: connection checker, then token
    // manager, then resource provider. Each get() yields a new converter.
    return new AuthErrorConverter(
        connectionCheckerProvider.get(), accessTokenManagerProvider.get(), resourceProvider.get());
  }

  public static AuthErrorConverter_Factory create(
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AuthErrorConverter_Factory(
        connectionCheckerProvider, accessTokenManagerProvider, resourceProvider);
  }
}
