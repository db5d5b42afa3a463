/*
 * Supplies the AuthB2CService by passing an OkHttpClient builder and an EndpointConfig to
 * AuthB2CModule.provideAuthB2CService. get resolves both providers and forwards them to the static
 * provideAuthService, which calls the module and refuses a null result.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthB2CModule_ProvideAuthServiceFactory implements Factory<AuthB2CService> {
  private final AuthB2CModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  public AuthB2CModule_ProvideAuthServiceFactory(AuthB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public AuthB2CService get() {
    // Both providers are resolved on every call, builder first, before the module is invoked.
    return provideAuthService(module, okHttpClientBuilderProvider.get(), endpointConfigProvider.get());
  }

  public static AuthB2CModule_ProvideAuthServiceFactory create(AuthB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new AuthB2CModule_ProvideAuthServiceFactory(module, okHttpClientBuilderProvider, endpointConfigProvider);
  }

  public static AuthB2CService provideAuthService(AuthB2CModule instance,
      OkHttpClient.Builder okHttpClientBuilder, EndpointConfig endpointConfig) {
    // The module method's name differs from this factory's, so renaming either side must keep this
    // call in step; a null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthB2CService(okHttpClientBuilder, endpointConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
