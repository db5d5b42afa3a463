/*
 * Supplies a MysteryService by handing an OkHttpClient.Builder and an EndpointConfig to
 * AuthB2CModule.provideMysteryService. Each input comes from its own Provider. The constructor and
 * create() only store the module and the providers, so nothing is built until get() runs. get()
 * resolves both inputs and delegates to the static proxy, which rejects a null result.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatvb2c.data.api.service.MysteryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthB2CModule_ProvideMysteryServiceFactory implements Factory<MysteryService> {
  private final AuthB2CModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<EndpointConfig> configProvider;

  public AuthB2CModule_ProvideMysteryServiceFactory(AuthB2CModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<EndpointConfig> configProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  public static AuthB2CModule_ProvideMysteryServiceFactory create(AuthB2CModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<EndpointConfig> configProvider) {
    return new AuthB2CModule_ProvideMysteryServiceFactory(module, builderProvider, configProvider);
  }

  public static MysteryService proxyProvideMysteryService(AuthB2CModule instance,
      OkHttpClient.Builder builder, EndpointConfig config) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting null reach callers.
    return Preconditions.checkNotNull(
        instance.provideMysteryService(builder, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MysteryService get() {
    // Both providers are asked again on each call, and this factory keeps no result. Repeated
    // get() calls therefore run the module method each time.
    return proxyProvideMysteryService(module, builderProvider.get(), configProvider.get());
  }
}
