/*
 * Supplies a MetadataChannelRepository by passing an AppDatabase, taken from its Provider, to
 * ChannelsModule.provideMetadataChannelRepository. create and the constructor only store the
 * module and the provider, so the database is first requested when get runs.
 */
package com.lorranix.ngtv.di.channels;

import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.data.repository.metadatachannel.MetadataChannelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<MetadataChannelRepository> {
  private final ChannelsModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ChannelsModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Looks up the database on every call and keeps no repository, so this factory never reuses a
   * repository between calls.
   */
  @Override
  public MetadataChannelRepository get() {
    return proxyProvideMetadataChannelRepository(module, appDatabaseProvider.get());
  }

  public static ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ChannelsModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ChannelsModule_ProvideMetadataChannelRepository$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, appDatabaseProvider);
  }

  /**
   * A null repository from the module raises a NullPointerException with the given message.
   */
  public static MetadataChannelRepository proxyProvideMetadataChannelRepository(
      ChannelsModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideMetadataChannelRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
