/*
 * Hands out a SourcesConfig, the type that DefaultSourceModule_DefaultEpgProviderFactory consumes,
 * by calling provideSourceConfig on a held ConfigModule. The ResourceProvider argument is pulled
 * from its provider only inside get(), once per request.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideSourceConfigFactory implements Factory<SourcesConfig> {
  private final ConfigModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ConfigModule_ProvideSourceConfigFactory(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public SourcesConfig get() {
    return proxyProvideSourceConfig(module, resourceProviderProvider.get());
  }

  public static ConfigModule_ProvideSourceConfigFactory create(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ConfigModule_ProvideSourceConfigFactory(module, resourceProviderProvider);
  }

  /**
   * The module method is named provideSourceConfig while the type is SourcesConfig. A null result
   * throws NullPointerException with this message rather than propagating.
   */
  public static SourcesConfig proxyProvideSourceConfig(ConfigModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideSourceConfig(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
