/*
 * Turns an AppDatabase into a KinozalDb by calling KinozalRepositoryModule.provideKinozalDb. get()
 * resolves the database provider, forwards to the static proxy, rejects null and keeps no copy.
 */
package com.lorranix.ngtv.di;

import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.kinozal.repository.KinozalDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinozalRepositoryModule_ProvideKinozalRepositoryFactory implements Factory<KinozalDb> {
  private final KinozalRepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public KinozalRepositoryModule_ProvideKinozalRepositoryFactory(KinozalRepositoryModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static KinozalRepositoryModule_ProvideKinozalRepositoryFactory create(
      KinozalRepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new KinozalRepositoryModule_ProvideKinozalRepositoryFactory(module, databaseProvider);
  }

  /**
   * Forwards to provideKinozalDb with the given database; a null return throws
   * NullPointerException with the message below.
   */
  public static KinozalDb proxyProvideKinozalRepository(KinozalRepositoryModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideKinozalDb(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KinozalDb get() {
    // The database is resolved on each call, and the module method runs each time too.
    return proxyProvideKinozalRepository(module, databaseProvider.get());
  }
}
