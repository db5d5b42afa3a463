/*
 * Supplies the ApiB2CService by delegating to ApiB2CModule.provideApiB2CService with an
 * OkHttpClient builder, an AuthTokenInterceptor and an EndpointConfig. get resolves the three
 * providers and passes them to the static provideAuthService, which calls the module and rejects a
 * null result. The static method also lets a caller that already holds the three values obtain the
 * service without providers.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService;
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiB2CModule_ProvideAuthServiceFactory implements Factory<ApiB2CService> {
  /**
   * Held directly rather than through a provider, since the factory calls a method on this same
   * module object every time.
   */
  private final ApiB2CModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  public ApiB2CModule_ProvideAuthServiceFactory(ApiB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public ApiB2CService get() {
    // Providers are resolved in order builder, interceptor, endpoint config, all before the module
    // runs.
    return provideAuthService(module, okHttpClientBuilderProvider.get(), authTokenInterceptorProvider.get(), endpointConfigProvider.get());
  }

  public static ApiB2CModule_ProvideAuthServiceFactory create(ApiB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new ApiB2CModule_ProvideAuthServiceFactory(module, okHttpClientBuilderProvider, authTokenInterceptorProvider, endpointConfigProvider);
  }

  public static ApiB2CService provideAuthService(ApiB2CModule instance,
      OkHttpClient.Builder okHttpClientBuilder, AuthTokenInterceptor authTokenInterceptor,
      EndpointConfig endpointConfig) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null service never reaches dependants.
    return Preconditions.checkNotNull(instance.provideApiB2CService(okHttpClientBuilder, authTokenInterceptor, endpointConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
