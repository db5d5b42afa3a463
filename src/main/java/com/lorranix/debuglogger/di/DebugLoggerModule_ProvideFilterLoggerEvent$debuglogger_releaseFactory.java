/*
 * Creates the FilterLoggerEvent from the Repository and LoggerSettings held by its two providers.
 * get resolves both on each call and hands them to the static provideFilterLoggerEvent, which
 * calls the module and turns a null result into a NullPointerException. In the component both
 * inputs are shared instances, so the filter works on the same repository and settings as the
 * event sender.
 */
package com.lorranix.debuglogger.di;

import com.lorranix.debuglogger.LoggerSettings;
import com.lorranix.debuglogger.db.Repository;
import com.lorranix.debuglogger.service.FilterLoggerEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideFilterLoggerEvent$debuglogger_releaseFactory implements Factory<FilterLoggerEvent> {
  private final DebugLoggerModule module;

  private final Provider repositoryProvider;

  private final Provider settingsProvider;

  public DebugLoggerModule_ProvideFilterLoggerEvent$debuglogger_releaseFactory(
      DebugLoggerModule module, Provider repositoryProvider, Provider settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilterLoggerEvent get() {
    // Repository comes first, matching the parameter order of the module method.
    return provideFilterLoggerEvent(module, (Repository) repositoryProvider.get(), (LoggerSettings) settingsProvider.get());
  }

  public static DebugLoggerModule_ProvideFilterLoggerEvent$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider repositoryProvider, Provider settingsProvider) {
    return new DebugLoggerModule_ProvideFilterLoggerEvent$debuglogger_releaseFactory(module, repositoryProvider, settingsProvider);
  }

  public static FilterLoggerEvent provideFilterLoggerEvent(DebugLoggerModule instance,
      Repository repository, LoggerSettings settings) {
    return Preconditions.checkNotNull(instance.provideFilterLoggerEvent(repository, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
