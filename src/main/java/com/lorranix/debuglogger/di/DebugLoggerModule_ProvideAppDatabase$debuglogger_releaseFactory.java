/*
 * Produces the LoggerDatabase by passing the Application from its provider to
 * DebugLoggerModule.provideDatabase. get resolves the provider on every call and hands off to the
 * static provideAppDatabase, which can also be called directly with a concrete Application. A null
 * database from the module becomes a NullPointerException. The factory itself caches nothing; the
 * component wraps it in DoubleCheck.
 */
package com.lorranix.debuglogger.di;

import android.app.Application;

import com.lorranix.debuglogger.db.LoggerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideAppDatabase$debuglogger_releaseFactory implements Factory<LoggerDatabase> {
  private final DebugLoggerModule module;

  private final Provider applicationProvider;

  public DebugLoggerModule_ProvideAppDatabase$debuglogger_releaseFactory(DebugLoggerModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoggerDatabase get() {
    return provideAppDatabase(module, (Application) applicationProvider.get());
  }

  public static DebugLoggerModule_ProvideAppDatabase$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider applicationProvider) {
    return new DebugLoggerModule_ProvideAppDatabase$debuglogger_releaseFactory(module, applicationProvider);
  }

  public static LoggerDatabase provideAppDatabase(DebugLoggerModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
