/*
 * Returns the no-argument Unit function that AppModule.provideLifecycleLogger builds from the
 * Application. The constructor or create stores the module and provider, and get resolves the
 * Application, then calls the static proxy. The function itself is handed back without being run.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppModule_ProvideLifecycleLoggerFactory implements Factory<Function0<Unit>> {
  private AppModule module;

  private Provider<Application> applicationProvider;

  public AppModule_ProvideLifecycleLoggerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideLifecycleLoggerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideLifecycleLoggerFactory(module, applicationProvider);
  }

  public static Function0<Unit> proxyProvideLifecycleLogger(AppModule instance,
      Application application) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleLogger(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function0<Unit> get() {
    return proxyProvideLifecycleLogger(module, applicationProvider.get());
  }
}
