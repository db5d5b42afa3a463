/*
 * Builds DefaultEpgRepository instances for Dagger from three injected providers: the EPG client,
 * the source manager and the sources config. The constructor only stores the providers. Nothing is
 * resolved until get is called, so a dependency that cannot be built fails at that call rather
 * than when the factory is created.
 */
package com.lorranix.ngtv.data.repository.epg;

import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.network.DefaultEpgClient;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEpgRepository_Factory implements Factory<DefaultEpgRepository> {
  private Provider<DefaultEpgClient> epgClientProvider;

  private Provider<SourceContract.SourceManager> sourceManagerProvider;

  private Provider<SourcesConfig> sourcesConfigProvider;

  public DefaultEpgRepository_Factory(
      Provider<DefaultEpgClient> epgClientProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider,
      Provider<SourcesConfig> sourcesConfigProvider) {
    this.epgClientProvider = epgClientProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.sourcesConfigProvider = sourcesConfigProvider;
  }

  @Override
  public DefaultEpgRepository get() {
    return new DefaultEpgRepository(epgClientProvider.get(), sourceManagerProvider.get(), sourcesConfigProvider.get());
  }
}
