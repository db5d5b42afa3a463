/*
 * Yields an AppConfig by asking a held ConfigModule to build it from a ResourceProvider that is
 * obtained afresh on each get(). The public constructor and create() store the same two
 * references. get() forwards to the static proxy, which holds the null check.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
        implements Factory<AppConfig> {
    private final ConfigModule module;
    private final Provider<ResourceProvider> resourceProviderProvider;

    public ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(ConfigModule configModule, Provider<ResourceProvider> provider) {
        this.module = configModule;
        this.resourceProviderProvider = provider;
    }

    @Override
    public AppConfig get() {
        // The resource provider is resolved here at call time, not when the factory is built.
        return ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory.proxyProvideAppConfig(this.module, this.resourceProviderProvider.get());
    }

    public static ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(ConfigModule configModule, Provider<ResourceProvider> provider) {
        return new ConfigModule_ProvideAppConfig$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(configModule, provider);
    }

    /**
     * Can be called without a factory instance. If provideAppConfig returns null, the
     * Preconditions call throws NullPointerException with the given message, so every AppConfig
     * handed out is non-null.
     */
    public static AppConfig proxyProvideAppConfig(ConfigModule configModule, ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(configModule.provideAppConfig(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
