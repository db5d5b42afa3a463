/*
 * Produces an OkHttp Interceptor from LoggerModule.provideAuthLoggerInterceptor, given a
 * LoggerManager and a LoggerInterceptorHelper.Filters. get() resolves both providers, calls the
 * module and null-checks the returned interceptor. create builds the factory from the module and
 * the two providers. The static proxy accepts the manager and filters directly. The Filters
 * provider carries the type made by the filters factory in this package, though the actual
 * provider is supplied by the caller. Nothing is cached, so each get() repeats the work.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.debuglogger.LoggerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<Interceptor> {
  private final LoggerModule module;

  private final Provider<LoggerManager> managerProvider;

  private final Provider<LoggerInterceptorHelper.Filters> filtersProvider;

  public LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public Interceptor get() {
    // The LoggerManager is fetched before the Filters because Java evaluates arguments left to
    // right. A null interceptor from the module throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideAuthLoggerInterceptor(managerProvider.get(), filtersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    return new LoggerModule_ProvideLoggerInterceptorAuth$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, managerProvider, filtersProvider);
  }

  /** Proxies {@link LoggerModule#provideAuthLoggerInterceptor(LoggerManager, LoggerInterceptorHelper.Filters)}. */
  public static Interceptor proxyProvideLoggerInterceptorAuth(
      LoggerModule instance, LoggerManager loggerManager, LoggerInterceptorHelper.Filters filters) {
    return Preconditions.checkNotNull(
        instance.provideAuthLoggerInterceptor(loggerManager, filters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
