/*
 * Provides an EndpointConfig by calling provideEndpointConfig on a held ConfigModule with a
 * ResourceProvider fetched per request. The factory caches nothing: every get() repeats the module
 * call, so whether one config is shared depends on the module or on an outer scope.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.EndpointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideEndpointConfigFactory implements Factory<EndpointConfig> {
  private final ConfigModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ConfigModule_ProvideEndpointConfigFactory(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public EndpointConfig get() {
    return proxyProvideEndpointConfig(module, resourceProviderProvider.get());
  }

  public static ConfigModule_ProvideEndpointConfigFactory create(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ConfigModule_ProvideEndpointConfigFactory(module, resourceProviderProvider);
  }

  /**
   * This static entry point is shared by get(). A null return from the module becomes a
   * NullPointerException with the message below, never a null EndpointConfig.
   */
  public static EndpointConfig proxyProvideEndpointConfig(ConfigModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideEndpointConfig(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
