/*
 * Produces the TV Interceptor through LoggerModule.provideTvLoggerInterceptor, fed with a
 * LoggerManager and a LoggerInterceptorHelper.Filters from two providers. get() resolves both
 * providers on every call, calls the module and null-checks the interceptor before returning it.
 * create builds the factory from a module and its two providers. The static proxy lets code
 * holding a manager and filters make the same checked call. This factory follows the same shape as
 * the auth and billing interceptor factories.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.debuglogger.LoggerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<Interceptor> {
  private final LoggerModule module;

  private final Provider<LoggerManager> managerProvider;

  private final Provider<LoggerInterceptorHelper.Filters> filtersProvider;

  public LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public Interceptor get() {
    // The LoggerManager provider is asked first and the Filters provider second, following Java's
    // left-to-right argument evaluation. A null interceptor from the module makes checkNotNull
    // throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTvLoggerInterceptor(managerProvider.get(), filtersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    return new LoggerModule_ProvideLoggerInterceptorTV$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, managerProvider, filtersProvider);
  }

  /** Proxies {@link LoggerModule#provideTvLoggerInterceptor(LoggerManager, LoggerInterceptorHelper.Filters)}. */
  public static Interceptor proxyProvideLoggerInterceptorTV(
      LoggerModule instance, LoggerManager loggerManager, LoggerInterceptorHelper.Filters filters) {
    return Preconditions.checkNotNull(
        instance.provideTvLoggerInterceptor(loggerManager, filters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
