/*
 * Turns a ConfigModule plus a ResourceProvider into an AuthConfig on demand. create() and the
 * constructor only store references. The work happens in get(), which resolves the resource
 * provider and hands both values to proxyProvideAuthConfig.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideAuthConfigFactory implements Factory<AuthConfig> {
  private final ConfigModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ConfigModule_ProvideAuthConfigFactory(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public AuthConfig get() {
    return proxyProvideAuthConfig(module, resourceProviderProvider.get());
  }

  public static ConfigModule_ProvideAuthConfigFactory create(ConfigModule module,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ConfigModule_ProvideAuthConfigFactory(module, resourceProviderProvider);
  }

  /**
   * Calls provideAuthConfig on the given module and throws NullPointerException carrying the
   * message if the module returns null, so a null config never reaches a consumer.
   */
  public static AuthConfig proxyProvideAuthConfig(ConfigModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideAuthConfig(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
