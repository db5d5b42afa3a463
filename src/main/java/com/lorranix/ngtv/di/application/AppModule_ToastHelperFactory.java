/*
 * Supplies a no-argument Kotlin function returning Unit, obtained from AppModule.toastHelper with
 * a Context from the provider. create returns the factory typed as Factory<Function0<Unit>>. get()
 * and the static proxy both null-check the module's result. get() only obtains the function;
 * nothing here invokes it.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppModule_ToastHelperFactory implements Factory<Function0<Unit>> {
  private AppModule module;

  private Provider<Context> provider;

  public AppModule_ToastHelperFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<Function0<Unit>> create(AppModule module, Provider<Context> provider) {
    return new AppModule_ToastHelperFactory(module, provider);
  }

  @Override
  public Function0<Unit> get() {
    // Each get() resolves the Context and calls toastHelper again. A null return makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.toastHelper(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link AppModule#provideToastHelper(Context)}. */
  public static Function0<Unit> proxyProvideToastHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.toastHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
