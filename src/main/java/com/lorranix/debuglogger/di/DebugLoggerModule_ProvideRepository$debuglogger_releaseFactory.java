/*
 * Builds the Repository from a LoggerDao and a LoggerStorage. get pulls both from their providers,
 * and in the component the DAO provider in turn draws on the database provider. It then calls the
 * static provideRepository, which hands off to the module and rejects a null result with a
 * NullPointerException. The static method can also be called directly with concrete objects.
 */
package com.lorranix.debuglogger.di;

import com.lorranix.debuglogger.db.LoggerDao;
import com.lorranix.debuglogger.db.LoggerStorage;
import com.lorranix.debuglogger.db.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideRepository$debuglogger_releaseFactory implements Factory<Repository> {
  private final DebugLoggerModule module;

  private final Provider daoProvider;

  private final Provider storageProvider;

  public DebugLoggerModule_ProvideRepository$debuglogger_releaseFactory(DebugLoggerModule module,
      Provider daoProvider, Provider storageProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(module, (LoggerDao) daoProvider.get(), (LoggerStorage) storageProvider.get());
  }

  public static DebugLoggerModule_ProvideRepository$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider daoProvider, Provider storageProvider) {
    return new DebugLoggerModule_ProvideRepository$debuglogger_releaseFactory(module, daoProvider, storageProvider);
  }

  public static Repository provideRepository(DebugLoggerModule instance, LoggerDao dao,
      LoggerStorage storage) {
    return Preconditions.checkNotNull(instance.provideRepository(dao, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
