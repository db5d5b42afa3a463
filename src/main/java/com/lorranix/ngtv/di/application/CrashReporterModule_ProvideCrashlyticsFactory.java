/*
 * Obtains a Function0<Unit> from CrashReporterModule.provideCrashlytics, fed with a Context, an
 * AppConfig and another Function0<Unit>, each from its own provider. get() resolves all three
 * providers on every call and null-checks the module's result. create and the public constructor
 * both build the factory. The static proxy takes the three values directly instead of providers.
 * The returned function is only handed out here, never invoked.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrashReporterModule_ProvideCrashlyticsFactory implements Factory<Function0<Unit>> {
  private CrashReporterModule module;

  private Provider<Context> contextProvider;

  private Provider<AppConfig> configProvider;

  /**
   * Source of the third argument, which the proxy names initListener. Its type matches what
   * CrashReporterModule_ProvideInitListenerFactory produces, but which provider arrives here is
   * decided by whoever calls create or the constructor.
   */
  private Provider<Function0<Unit>> functionProvider;

  public CrashReporterModule_ProvideCrashlyticsFactory(
      CrashReporterModule module,
      Provider<Context> contextProvider,
      Provider<AppConfig> configProvider,
      Provider<Function0<Unit>> functionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.functionProvider = functionProvider;
  }

  public static CrashReporterModule_ProvideCrashlyticsFactory create(
      CrashReporterModule module,
      Provider<Context> contextProvider,
      Provider<AppConfig> configProvider,
      Provider<Function0<Unit>> functionProvider) {
    return new CrashReporterModule_ProvideCrashlyticsFactory(
        module, contextProvider, configProvider, functionProvider);
  }

  @Override
  public Function0<Unit> get() {
    // Java evaluates the arguments left to right, so the Context provider is asked first, then the
    // AppConfig provider, then the function provider, and only then does provideCrashlytics run.
    // An exception in an earlier provider means the later ones are never asked. A null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCrashlytics(contextProvider.get(), configProvider.get(), functionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link CrashReporterModule#provideCrashlytics(Context, AppConfig, Function0)}. */
  public static Function0<Unit> proxyProvideCrashlytics(
      CrashReporterModule instance, Context context, AppConfig appConfig, Function0<Unit> initListener) {
    return Preconditions.checkNotNull(
        instance.provideCrashlytics(context, appConfig, initListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
