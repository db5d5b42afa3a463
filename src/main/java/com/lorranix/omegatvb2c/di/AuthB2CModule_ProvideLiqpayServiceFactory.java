/*
 * Supplies the LiqpayService by passing a resolved OkHttpClient.Builder to
 * AuthB2CModule.provideLiqpayService and rejecting a null result.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.data.api.service.LiqpayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthB2CModule_ProvideLiqpayServiceFactory implements Factory<LiqpayService> {
  private final AuthB2CModule module;

  /**
   * The only input besides the module; no EndpointConfig is taken, unlike the AuthB2CService and
   * ApiB2CService factories, which both receive one.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public AuthB2CModule_ProvideLiqpayServiceFactory(AuthB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public LiqpayService get() {
    // The builder is resolved on each call, then the static method calls the module and checks for
    // null.
    return provideLiqpayService(module, okHttpClientBuilderProvider.get());
  }

  public static AuthB2CModule_ProvideLiqpayServiceFactory create(AuthB2CModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new AuthB2CModule_ProvideLiqpayServiceFactory(module, okHttpClientBuilderProvider);
  }

  public static LiqpayService provideLiqpayService(AuthB2CModule instance,
      OkHttpClient.Builder okHttpClientBuilder) {
    return Preconditions.checkNotNull(instance.provideLiqpayService(okHttpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
