/*
 * Supplies MediatekaContract.WatchedMeRepository from a single AppDatabase. get resolves the
 * database and hands it to MediatekaModule.provideWatchedMeRepository through the static
 * provideWatchedMeRepository. A null repository from the module is rejected with a
 * NullPointerException instead of being bound.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideWatchedMeRepositoryFactory implements Factory<MediatekaContract.WatchedMeRepository> {
  private final MediatekaModule module;

  private final Provider<AppDatabase> databaseProvider;

  public MediatekaModule_ProvideWatchedMeRepositoryFactory(MediatekaModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static MediatekaModule_ProvideWatchedMeRepositoryFactory create(MediatekaModule module,
      Provider<AppDatabase> databaseProvider) {
    return new MediatekaModule_ProvideWatchedMeRepositoryFactory(module, databaseProvider);
  }

  /**
   * This can be called with a database already in hand when no factory object is wanted. On a
   * normal return the result is never null.
   */
  public static MediatekaContract.WatchedMeRepository provideWatchedMeRepository(MediatekaModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideWatchedMeRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediatekaContract.WatchedMeRepository get() {
    return provideWatchedMeRepository(module, databaseProvider.get());
  }
}
