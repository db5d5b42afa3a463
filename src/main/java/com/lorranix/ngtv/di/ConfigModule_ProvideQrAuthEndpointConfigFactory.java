/*
 * Supplies a QrAuthEndpointConfig, the type DeeplinkHandler_Factory requests, by asking a held
 * ConfigModule to build it from a ResourceProvider. get() resolves the resource provider on every
 * call and forwards to the static proxy, which enforces a non-null result.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.QrAuthEndpointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideQrAuthEndpointConfigFactory implements Factory<QrAuthEndpointConfig> {
  private final ConfigModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ConfigModule_ProvideQrAuthEndpointConfigFactory(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public QrAuthEndpointConfig get() {
    return proxyProvideQrAuthEndpointConfig(module, resourceProviderProvider.get());
  }

  public static ConfigModule_ProvideQrAuthEndpointConfigFactory create(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ConfigModule_ProvideQrAuthEndpointConfigFactory(module, resourceProviderProvider);
  }

  /**
   * If provideQrAuthEndpointConfig yields null, this throws NullPointerException with the message
   * below, so every consumer receives a config object.
   */
  public static QrAuthEndpointConfig proxyProvideQrAuthEndpointConfig(ConfigModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideQrAuthEndpointConfig(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
