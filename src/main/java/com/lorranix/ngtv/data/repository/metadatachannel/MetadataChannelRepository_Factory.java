/*
 * Creates MetadataChannelRepository instances for Dagger around the AppDatabase obtained from its
 * provider, which is asked again on every get call.
 */
package com.lorranix.ngtv.data.repository.metadatachannel;

import com.lorranix.ngtv.data.database.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataChannelRepository_Factory implements Factory<MetadataChannelRepository> {
  private Provider<AppDatabase> appDatabaseProvider;

  public MetadataChannelRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MetadataChannelRepository get() {
    return new MetadataChannelRepository(appDatabaseProvider.get());
  }
}
