/*
 * Builds an AuthInterceptor for Dagger from four providers, resolving each one only when get() is
 * called and passing the results to the constructor in a fixed order.
 */
package com.lorranix.omegatv.auth.data.api.interceptors;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private Provider contextProvider;
  private Provider userAgentProvider;
  private Provider accessTokenManagerProvider;
  private Provider appStorageProvider;

  public AuthInterceptor_Factory(Provider contextProvider, Provider userAgentProvider, Provider accessTokenManagerProvider, Provider appStorageProvider) {
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call resolves all four providers again and returns a new interceptor; a provider that
    // yields another type makes the matching cast throw ClassCastException.
    return new AuthInterceptor(
        (Context) contextProvider.get(),
        (UserAgentProvider) userAgentProvider.get(),
        (AccessTokenManager) accessTokenManagerProvider.get(),
        (AppStorage) appStorageProvider.get());
  }
}
