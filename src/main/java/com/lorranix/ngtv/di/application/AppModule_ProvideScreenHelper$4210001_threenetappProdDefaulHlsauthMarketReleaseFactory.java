/*
 * Produces the ScreenHelper that AppModule.provideScreenHelper builds from a Context. The
 * constructor or create stores the module and the context provider, and get resolves the context
 * and calls the static proxy, which refuses null.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.domain.helpers.ScreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ScreenHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Equivalent to the constructor; the context provider is not queried here.
   */
  public static AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideScreenHelper$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
  }

  public static ScreenHelper proxyProvideScreenHelper(AppModule instance, Context context) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideScreenHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenHelper get() {
    return proxyProvideScreenHelper(module, contextProvider.get());
  }
}
