/*
 * Produces the OkHttpClient that the component passes to the event sender, built by
 * DebugLoggerModule.provideOkHttpClient from the LoggerSettings in its provider. get reads the
 * settings on each call and passes them to the static provideSenderClient. That method throws
 * NullPointerException with the message shown if the module returns null. In the component this
 * factory sits behind DoubleCheck, so the client is built only once.
 */
package com.lorranix.debuglogger.di;

import com.lorranix.debuglogger.LoggerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideSenderClient$debuglogger_releaseFactory implements Factory<OkHttpClient> {
  private final DebugLoggerModule module;

  private final Provider settingsProvider;

  public DebugLoggerModule_ProvideSenderClient$debuglogger_releaseFactory(
      DebugLoggerModule module, Provider settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSenderClient(module, (LoggerSettings) settingsProvider.get());
  }

  public static DebugLoggerModule_ProvideSenderClient$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider settingsProvider) {
    return new DebugLoggerModule_ProvideSenderClient$debuglogger_releaseFactory(module, settingsProvider);
  }

  public static OkHttpClient provideSenderClient(DebugLoggerModule instance,
      LoggerSettings settings) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
