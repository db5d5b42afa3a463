/*
 * Produces an HttpLoggingInterceptor for the dependency graph. Each get call takes a Context from
 * its provider and passes it to AuthNetworkModule.authHttpLoggingInterceptor. A null result is
 * rejected through Preconditions.checkNotNull, which throws a NullPointerException with the
 * message shown.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory implements Factory<HttpLoggingInterceptor> {
  private final AuthNetworkModule module;

  private final Provider<Context> contextProvider;

  public AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory(
      AuthNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Nothing is cached here; every call asks the module again and fetches a fresh Context from
    // the provider.
    return provideAuthHttpLoggingInterceptor(module, contextProvider.get());
  }

  public static AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory create(
      AuthNetworkModule module, Provider<Context> contextProvider) {
    return new AuthNetworkModule_AuthHttpLoggingInterceptor$omegatv_auth_releaseFactory(module, contextProvider);
  }

  public static HttpLoggingInterceptor provideAuthHttpLoggingInterceptor(
      AuthNetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.authHttpLoggingInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
