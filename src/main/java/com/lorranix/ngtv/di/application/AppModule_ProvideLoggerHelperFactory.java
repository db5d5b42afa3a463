/*
 * Hands out the no-argument Unit function that AppModule.provideLoggerHelper makes from the
 * Application and the AppConfig. Each get call resolves the application provider before the config
 * provider; the static proxy then calls the module and rejects null. The returned function is not
 * run here.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;

import com.lorranix.ngtv.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppModule_ProvideLoggerHelperFactory implements Factory<Function0<Unit>> {
  private AppModule module;

  private Provider<Application> applicationProvider;

  private Provider<AppConfig> configProvider;

  public AppModule_ProvideLoggerHelperFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<AppConfig> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  public static Function0<Unit> proxyProvideLoggerHelper(AppModule instance, Application application,
      AppConfig config) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideLoggerHelper(application, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function0<Unit> get() {
    return proxyProvideLoggerHelper(module, applicationProvider.get(), configProvider.get());
  }
}
