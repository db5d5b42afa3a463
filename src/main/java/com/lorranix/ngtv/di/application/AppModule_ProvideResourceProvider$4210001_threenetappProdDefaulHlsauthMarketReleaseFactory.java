/*
 * Builds the ResourceProvider that AppModule.provideResourceProvider creates from a Context. The
 * constructor or create keeps the module and the context provider. get resolves the context on
 * each call and passes it through the static proxy, which throws instead of returning null.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.android.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ResourceProvider> {
  /**
   * Module performing the construction on every get call.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
  }

  public static ResourceProvider proxyProvideResourceProvider(AppModule instance, Context context) {
    // If provideResourceProvider returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideResourceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    return proxyProvideResourceProvider(module, contextProvider.get());
  }
}
