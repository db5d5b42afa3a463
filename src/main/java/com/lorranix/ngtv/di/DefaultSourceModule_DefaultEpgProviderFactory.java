/*
 * Assembles an EpgContract.DefaultEpgProvider from a DefaultEpgClient, a
 * SourceContract.SourceManager and a SourcesConfig, which are handed to provideDefaultEpgProvider
 * on a held DefaultSourceModule. These are the same types that
 * DefaultSourceModule_ProvideEpgClientFactory, CustomSourceModule_ProvideSourceManagerFactory and
 * ConfigModule_ProvideSourceConfigFactory produce. Each get() resolves all three providers, client
 * first, then manager, then config, and forwards them to the static proxy.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.network.DefaultEpgClient;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultSourceModule_DefaultEpgProviderFactory implements Factory<EpgContract.DefaultEpgProvider> {
    private final DefaultSourceModule module;
    private final Provider<DefaultEpgClient> defaultEpgClientProvider;
    private final Provider<SourceContract.SourceManager> sourceManagerProvider;
    private final Provider<SourcesConfig> sourcesConfigProvider;

    @Override
    public EpgContract.DefaultEpgProvider get() {
        return DefaultSourceModule_DefaultEpgProviderFactory.proxyDefaultEpgProvider(this.module, this.defaultEpgClientProvider.get(), this.sourceManagerProvider.get(), this.sourcesConfigProvider.get());
    }

    public static DefaultSourceModule_DefaultEpgProviderFactory create(DefaultSourceModule module, Provider<DefaultEpgClient> defaultEpgClientProvider, Provider<SourceContract.SourceManager> sourceManagerProvider, Provider<SourcesConfig> sourcesConfigProvider) {
        return new DefaultSourceModule_DefaultEpgProviderFactory(module, defaultEpgClientProvider, sourceManagerProvider, sourcesConfigProvider);
    }

    /**
     * The argument order is client, source manager, config, matching provideDefaultEpgProvider. A
     * null result throws NullPointerException with the message below instead of being returned.
     */
    public static EpgContract.DefaultEpgProvider proxyDefaultEpgProvider(DefaultSourceModule instance, DefaultEpgClient defaultEpgClient, SourceContract.SourceManager sourceManager, SourcesConfig sourcesConfig) {
        return Preconditions.checkNotNull(instance.provideDefaultEpgProvider(defaultEpgClient, sourceManager, sourcesConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DefaultSourceModule_DefaultEpgProviderFactory(DefaultSourceModule module, Provider<DefaultEpgClient> defaultEpgClientProvider, Provider<SourceContract.SourceManager> sourceManagerProvider, Provider<SourcesConfig> sourcesConfigProvider) {
        this.module = module;
        this.defaultEpgClientProvider = defaultEpgClientProvider;
        this.sourceManagerProvider = sourceManagerProvider;
        this.sourcesConfigProvider = sourcesConfigProvider;
    }
}
