/*
 * Supplies the OkHttpClient for auth requests by resolving seven dependencies from their providers
 * and handing them, together with the AuthNetworkModule instance, to provideOkHttpClient. Each get
 * call resolves every provider in argument order, so any provider that builds lazily does its work
 * at that moment, and the module is asked for a client again each time because nothing is cached
 * here. A null client from the module becomes a NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory implements Factory<OkHttpClient> {
  private final AuthNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private final Provider<AppStorage> appStorageProvider;

  // The logging interceptor, the single interceptor and the interceptor set come from three
  // separate providers and reach the module as separate arguments. How they are combined is
  // decided in provideOkHttpClient.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  // Because this is a Set, it may contain any number of interceptors, including none.
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory(
      AuthNetworkModule module, Provider<Context> contextProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider, Provider<AppStorage> appStorageProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAgentProvider = userAgentProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
    this.appStorageProvider = appStorageProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // All seven providers are resolved before the module is called, so a failure in any one of
    // them stops construction before any client exists.
    return provideAuthOkHttpClient(module, contextProvider.get(), userAgentProvider.get(), accessTokenManagerProvider.get(), appStorageProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorsProvider.get());
  }

  public static AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory create(
      AuthNetworkModule module, Provider<Context> contextProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider, Provider<AppStorage> appStorageProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new AuthNetworkModule_ProvideAuthOkHttpClient$omegatv_auth_releaseFactory(module, contextProvider, userAgentProvider, accessTokenManagerProvider, appStorageProvider, loggingInterceptorProvider, interceptorProvider, interceptorsProvider);
  }

  // In this static form a caller that already holds resolved dependencies can build the client
  // without a factory instance; the same null check applies.
  public static OkHttpClient provideAuthOkHttpClient(AuthNetworkModule instance, Context context,
      UserAgentProvider userAgentProvider, AccessTokenManager accessTokenManager,
      AppStorage appStorage, HttpLoggingInterceptor loggingInterceptor,
      Interceptor interceptor, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, userAgentProvider, accessTokenManager, appStorage, loggingInterceptor, interceptor, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
