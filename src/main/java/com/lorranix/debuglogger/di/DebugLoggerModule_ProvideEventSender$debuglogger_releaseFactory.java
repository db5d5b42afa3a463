/*
 * Builds the SenderEvents instance from an OkHttpClient, the Repository, a LabelHelper,
 * LoggerSettings and a FilterLoggerEvent. Each get call resolves all five providers, casts the raw
 * results and passes them to the static provideEventSender. That method forwards them to the
 * module and throws NullPointerException if the module returns null. Because the providers are
 * raw, putting the wrong provider in a slot compiles and only fails as a ClassCastException inside
 * get.
 */
package com.lorranix.debuglogger.di;

import com.lorranix.debuglogger.LoggerSettings;
import com.lorranix.debuglogger.data.LabelHelper;
import com.lorranix.debuglogger.db.Repository;
import com.lorranix.debuglogger.service.FilterLoggerEvent;
import com.lorranix.debuglogger.service.SenderEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("rawtypes")
public final class DebugLoggerModule_ProvideEventSender$debuglogger_releaseFactory implements Factory<SenderEvents> {
  private final DebugLoggerModule module;

  private final Provider clientProvider;

  private final Provider repositoryProvider;

  private final Provider labelHelperProvider;

  private final Provider settingsProvider;

  private final Provider filterProvider;

  /**
   * The parameter order matches the order in which the component passes its providers. Keep the
   * two aligned when adding a dependency.
   */
  public DebugLoggerModule_ProvideEventSender$debuglogger_releaseFactory(DebugLoggerModule module,
      Provider clientProvider, Provider repositoryProvider, Provider labelHelperProvider,
      Provider settingsProvider, Provider filterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.labelHelperProvider = labelHelperProvider;
    this.settingsProvider = settingsProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public SenderEvents get() {
    // The casts follow the parameter order of provideEventSender. A provider that delivers another
    // type fails here.
    return provideEventSender(module, (OkHttpClient) clientProvider.get(), (Repository) repositoryProvider.get(), (LabelHelper) labelHelperProvider.get(), (LoggerSettings) settingsProvider.get(), (FilterLoggerEvent) filterProvider.get());
  }

  public static DebugLoggerModule_ProvideEventSender$debuglogger_releaseFactory create(
      DebugLoggerModule module, Provider clientProvider, Provider repositoryProvider,
      Provider labelHelperProvider, Provider settingsProvider, Provider filterProvider) {
    return new DebugLoggerModule_ProvideEventSender$debuglogger_releaseFactory(module, clientProvider, repositoryProvider, labelHelperProvider, settingsProvider, filterProvider);
  }

  public static SenderEvents provideEventSender(DebugLoggerModule instance,
      OkHttpClient client, Repository repository, LabelHelper labelHelper,
      LoggerSettings settings, FilterLoggerEvent filter) {
    return Preconditions.checkNotNull(instance.provideEventSender(client, repository, labelHelper, settings, filter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
