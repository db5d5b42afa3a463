/*
 * Supplies an OkHttpClient.Builder for dependency injection by forwarding to
 * AuthB2CModule.provideB2COkHttpClientBuilder. The constructor and create only store the module
 * and two providers. Values are drawn from the providers on each get, not when the factory is
 * built.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OkHttp builder of the payment (Liqpay) client: B2C logging and request headers only.
 */
public final class AuthB2CModule_ProvideLiqpayOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final AuthB2CModule module;

  private final Provider<Interceptor> b2cLoggingInterceptorProvider;

  private final Provider<HeadersRequestInterceptor> headerRequestInterceptorProvider;

  public AuthB2CModule_ProvideLiqpayOkHttpClientFactory(AuthB2CModule module,
      Provider<Interceptor> b2cLoggingInterceptorProvider,
      Provider<HeadersRequestInterceptor> headerRequestInterceptorProvider) {
    this.module = module;
    this.b2cLoggingInterceptorProvider = b2cLoggingInterceptorProvider;
    this.headerRequestInterceptorProvider = headerRequestInterceptorProvider;
  }

  /**
   * Each call reads both providers again and passes the logging interceptor first, then the header
   * interceptor. A null result from the module becomes a NullPointerException carrying the message
   * below.
   */
  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(module.provideB2COkHttpClientBuilder(b2cLoggingInterceptorProvider.get(), headerRequestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AuthB2CModule_ProvideLiqpayOkHttpClientFactory create(AuthB2CModule module,
      Provider<Interceptor> b2cLoggingInterceptorProvider,
      Provider<HeadersRequestInterceptor> headerRequestInterceptorProvider) {
    return new AuthB2CModule_ProvideLiqpayOkHttpClientFactory(module, b2cLoggingInterceptorProvider, headerRequestInterceptorProvider);
  }
}
