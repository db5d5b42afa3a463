/*
 * Supplies the LoggerInterceptorHelper.Filters value by calling LoggerModule.provideLoggerFilters,
 * which takes no arguments. get() and the static proxy return whatever the module gives, passed on
 * unchanged with no null check. create builds the factory from the module alone.
 */
package com.lorranix.ngtv.di.application;

import dagger.internal.Factory;

public final class LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<LoggerInterceptorHelper.Filters> {
  private final LoggerModule module;

  public LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      LoggerModule module) {
    this.module = module;
  }

  @Override
  public LoggerInterceptorHelper.Filters get() {
    // Each call invokes provideLoggerFilters again; whether the same Filters object comes back
    // depends on the module.
    return module.provideLoggerFilters();
  }

  public static LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(LoggerModule module) {
    return new LoggerModule_ProvideLoggerInterceptorFilters$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module);
  }

  /** Proxies {@link LoggerModule#provideLoggerFilters()}. */
  public static LoggerInterceptorHelper.Filters proxyProvideLoggerInterceptorFilters(LoggerModule instance) {
    return instance.provideLoggerFilters();
  }
}
