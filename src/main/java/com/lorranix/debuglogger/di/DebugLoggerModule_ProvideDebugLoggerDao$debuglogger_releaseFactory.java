/*
 * Turns the LoggerDatabase from its provider into a LoggerDao through
 * DebugLoggerModule.provideDao. get fetches the database on each call and passes it to the static
 * provideDebugLoggerDao. That method throws NullPointerException with the message shown if the
 * module returns null. Without the component's DoubleCheck around this factory, every get would
 * ask the module for a new DAO.
 */
package com.lorranix.debuglogger.di;

import com.lorranix.debuglogger.db.LoggerDao;
import com.lorranix.debuglogger.db.LoggerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideDebugLoggerDao$debuglogger_releaseFactory implements Factory<LoggerDao> {
  private final DebugLoggerModule module;

  private final Provider databaseProvider;

  public DebugLoggerModule_ProvideDebugLoggerDao$debuglogger_releaseFactory(
      DebugLoggerModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoggerDao get() {
    return provideDebugLoggerDao(module, (LoggerDatabase) databaseProvider.get());
  }

  public static DebugLoggerModule_ProvideDebugLoggerDao$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider databaseProvider) {
    return new DebugLoggerModule_ProvideDebugLoggerDao$debuglogger_releaseFactory(module, databaseProvider);
  }

  public static LoggerDao provideDebugLoggerDao(DebugLoggerModule instance,
      LoggerDatabase database) {
    return Preconditions.checkNotNull(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
