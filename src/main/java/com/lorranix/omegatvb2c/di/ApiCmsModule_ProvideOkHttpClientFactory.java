/*
 * Builds the OkHttpClient.Builder for the CMS API by passing the resolved HttpLoggingInterceptor
 * to ApiCmsModule.provideOkHttpClientBuilder, with a null check on the result.
 */
package com.lorranix.omegatvb2c.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiCmsModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final ApiCmsModule module;

  /**
   * Typed as HttpLoggingInterceptor rather than plain Interceptor, so only a binding of that class
   * can satisfy it.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiCmsModule_ProvideOkHttpClientFactory(ApiCmsModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Resolves the interceptor on each call and delegates to the static method, which does the
    // null check.
    return provideOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static ApiCmsModule_ProvideOkHttpClientFactory create(ApiCmsModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiCmsModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(ApiCmsModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
