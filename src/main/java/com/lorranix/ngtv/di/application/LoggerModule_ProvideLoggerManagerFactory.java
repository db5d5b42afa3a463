/*
 * Supplies a LoggerManager to the dependency graph by asking the held LoggerModule to build one
 * from an Application and a LoggerSettings, each pulled from its own Provider. create and the
 * constructor only store the module and the two providers, so nothing is resolved until get runs.
 * get forwards to the static proxy, which callers already holding both objects can also use
 * directly.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;

import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.debuglogger.LoggerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideLoggerManagerFactory implements Factory<LoggerManager> {
  private final LoggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LoggerSettings> settingsProvider;

  public LoggerModule_ProvideLoggerManagerFactory(LoggerModule module,
      Provider<Application> applicationProvider, Provider<LoggerSettings> settingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Calls applicationProvider before settingsProvider, since Java evaluates arguments left to
   * right. No result is kept, so every call repeats both lookups and the module call.
   */
  @Override
  public LoggerManager get() {
    return proxyProvideLoggerManager(module, applicationProvider.get(), settingsProvider.get());
  }

  public static LoggerModule_ProvideLoggerManagerFactory create(LoggerModule module,
      Provider<Application> applicationProvider, Provider<LoggerSettings> settingsProvider) {
    return new LoggerModule_ProvideLoggerManagerFactory(module, applicationProvider, settingsProvider);
  }

  /**
   * A null from provideLoggerManager becomes a NullPointerException with the given message, so
   * callers never receive null.
   */
  public static LoggerManager proxyProvideLoggerManager(LoggerModule instance,
      Application application, LoggerSettings settings) {
    return Preconditions.checkNotNull(instance.provideLoggerManager(application, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
