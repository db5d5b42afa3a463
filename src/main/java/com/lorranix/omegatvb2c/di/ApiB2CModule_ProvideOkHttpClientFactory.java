/*
 * Produces the OkHttpClient.Builder for the B2C API by passing a set of interceptors, two single
 * interceptors and a HeadersRequestInterceptor to ApiB2CModule.provideOkHttpClientBuilder. get
 * resolves all four providers, then the static provideOkHttpClient forwards them in the same order
 * and checks that the result is not null.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiB2CModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final ApiB2CModule module;

  private final Provider<Set<Interceptor>> interceptorSetProvider;

  /**
   * interceptorProvider and secondInterceptorProvider share the type Provider<Interceptor>, so the
   * compiler cannot catch them being swapped; position in the constructor and in create alone
   * decides which reaches the module as the first interceptor.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider;

  public ApiB2CModule_ProvideOkHttpClientFactory(ApiB2CModule module,
      Provider<Set<Interceptor>> interceptorSetProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider) {
    this.module = module;
    this.interceptorSetProvider = interceptorSetProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.headersRequestInterceptorProvider = headersRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // All four providers are resolved on each call before the module runs, so a failure in any of
    // them stops the builder from being made.
    return provideOkHttpClient(module, interceptorSetProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get(), headersRequestInterceptorProvider.get());
  }

  public static ApiB2CModule_ProvideOkHttpClientFactory create(ApiB2CModule module,
      Provider<Set<Interceptor>> interceptorSetProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<HeadersRequestInterceptor> headersRequestInterceptorProvider) {
    return new ApiB2CModule_ProvideOkHttpClientFactory(module, interceptorSetProvider, interceptorProvider, secondInterceptorProvider, headersRequestInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(ApiB2CModule instance,
      Set<Interceptor> interceptorSet, Interceptor interceptor, Interceptor secondInterceptor,
      HeadersRequestInterceptor headersRequestInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(interceptorSet, interceptor, secondInterceptor, headersRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
