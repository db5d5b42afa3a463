/*
 * Supplies a no-argument Kotlin function returning Unit, obtained from
 * AppModule.provideInitializerRemoteConfig with the Application taken from the provider on each
 * get call. The function is only returned, never invoked here, so whoever receives it decides when
 * it runs.
 */
package com.lorranix.ngtv.di.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppModule_ProvideInitializerRemoteConfigFactory implements Factory<Function0<Unit>> {
  private AppModule module;

  private Provider<Application> applicationProvider;

  public AppModule_ProvideInitializerRemoteConfigFactory(
      AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static Function0<Unit> proxyProvideInitializerRemoteConfig(AppModule instance,
      Application application) {
    // A null function from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInitializerRemoteConfig(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function0<Unit> get() {
    return proxyProvideInitializerRemoteConfig(module, applicationProvider.get());
  }
}
