/*
 * Creates the LabelHelper from a LoggerStorage and the Application, both read from providers when
 * get runs. The static provideLabelHelper forwards them to the module and throws
 * NullPointerException if the module returns null. Storage comes before application in every
 * signature here, matching the order in which the component passes its providers. Swapping them
 * still compiles because the providers are raw, but the casts in get would then fail.
 */
package com.lorranix.debuglogger.di;

import android.app.Application;

import com.lorranix.debuglogger.data.LabelHelper;
import com.lorranix.debuglogger.db.LoggerStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideLabelHelper$debuglogger_releaseFactory implements Factory<LabelHelper> {
  private final DebugLoggerModule module;

  private final Provider storageProvider;

  private final Provider applicationProvider;

  public DebugLoggerModule_ProvideLabelHelper$debuglogger_releaseFactory(DebugLoggerModule module,
      Provider storageProvider, Provider applicationProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LabelHelper get() {
    return provideLabelHelper(module, (LoggerStorage) storageProvider.get(), (Application) applicationProvider.get());
  }

  public static DebugLoggerModule_ProvideLabelHelper$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider storageProvider, Provider applicationProvider) {
    return new DebugLoggerModule_ProvideLabelHelper$debuglogger_releaseFactory(module, storageProvider, applicationProvider);
  }

  public static LabelHelper provideLabelHelper(DebugLoggerModule instance, LoggerStorage storage,
      Application application) {
    return Preconditions.checkNotNull(instance.provideLabelHelper(storage, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
