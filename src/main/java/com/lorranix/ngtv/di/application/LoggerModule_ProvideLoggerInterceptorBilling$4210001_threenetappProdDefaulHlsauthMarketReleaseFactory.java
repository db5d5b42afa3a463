/*
 * Builds the billing Interceptor through LoggerModule.provideBillingLoggerInterceptor, using a
 * LoggerManager and a LoggerInterceptorHelper.Filters taken from two providers. get() resolves
 * both, makes the module call and throws if the result is null. create builds the factory from the
 * module and its providers. The static proxy does the same checked call with values already in
 * hand. Its structure matches the auth and TV interceptor factories, differing only in the module
 * method called. No result is stored between get() calls.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.debuglogger.LoggerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<Interceptor> {
  private final LoggerModule module;

  private final Provider<LoggerManager> managerProvider;

  private final Provider<LoggerInterceptorHelper.Filters> filtersProvider;

  public LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public Interceptor get() {
    // Arguments resolve in order, manager then filters, so a failing manager provider stops the
    // filters provider from being asked. A null return throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideBillingLoggerInterceptor(managerProvider.get(), filtersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      LoggerModule module,
      Provider<LoggerManager> managerProvider,
      Provider<LoggerInterceptorHelper.Filters> filtersProvider) {
    return new LoggerModule_ProvideLoggerInterceptorBilling$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, managerProvider, filtersProvider);
  }

  /** Proxies {@link LoggerModule#provideBillingLoggerInterceptor(LoggerManager, LoggerInterceptorHelper.Filters)}. */
  public static Interceptor proxyProvideLoggerInterceptorBilling(
      LoggerModule instance, LoggerManager loggerManager, LoggerInterceptorHelper.Filters filters) {
    return Preconditions.checkNotNull(
        instance.provideBillingLoggerInterceptor(loggerManager, filters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
