/*
 * Supplies the OkHttpClient used for Kinozal by passing a HeadersRequestInterceptor from its
 * provider to KinozalModule.provideOkHttpClient. Each get() resolves the interceptor, calls the
 * module and rejects a null client.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KinozalModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final KinozalModule module;

  private final Provider<HeadersRequestInterceptor> interceptorProvider;

  public KinozalModule_ProvideOkHttpClientFactory(KinozalModule module,
      Provider<HeadersRequestInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Calls the module again on each call, so one client is shared only if the surrounding provider
   * caches it.
   */
  @Override
  public OkHttpClient get() {
    return proxyOkHttpClient(module, interceptorProvider.get());
  }

  public static KinozalModule_ProvideOkHttpClientFactory create(KinozalModule module,
      Provider<HeadersRequestInterceptor> interceptorProvider) {
    return new KinozalModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  /**
   * A null client from the module becomes a NullPointerException with the quoted message.
   */
  public static OkHttpClient proxyOkHttpClient(KinozalModule instance,
      HeadersRequestInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
