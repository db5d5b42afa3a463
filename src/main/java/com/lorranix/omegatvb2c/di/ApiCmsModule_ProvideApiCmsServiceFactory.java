/*
 * Supplies the ApiCmsService by handing an OkHttpClient builder and an EndpointConfig to
 * ApiCmsModule.provideApiCmsService. get resolves both providers, and the static
 * provideApiCmsService calls the module and rejects a null return.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatvb2c.data.api.service.ApiCmsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiCmsModule_ProvideApiCmsServiceFactory implements Factory<ApiCmsService> {
  private final ApiCmsModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  public ApiCmsModule_ProvideApiCmsServiceFactory(ApiCmsModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public ApiCmsService get() {
    // The builder provider is resolved before the endpoint config; both are fetched anew on every
    // call rather than cached in this factory.
    return provideApiCmsService(module, okHttpClientBuilderProvider.get(), endpointConfigProvider.get());
  }

  public static ApiCmsModule_ProvideApiCmsServiceFactory create(ApiCmsModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new ApiCmsModule_ProvideApiCmsServiceFactory(module, okHttpClientBuilderProvider, endpointConfigProvider);
  }

  public static ApiCmsService provideApiCmsService(ApiCmsModule instance,
      OkHttpClient.Builder okHttpClientBuilder, EndpointConfig endpointConfig) {
    // A null from the module raises a NullPointerException carrying this message instead of
    // handing null to dependants.
    return Preconditions.checkNotNull(instance.provideApiCmsService(okHttpClientBuilder, endpointConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
