/*
 * Produces a SharedPrefManager, the same type the preference factories in this package read
 * through their providers. get() fetches a Context from the provider, calls
 * AppModule.provideSharedPrefManager with it and rejects a null result. create wraps a module and
 * a provider in a new factory. The static proxy does the same call with a Context passed in
 * directly. Because no result is kept, every get() repeats the module call.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<SharedPrefManager> {
  private final AppModule module;

  private final Provider<Context> provider;

  public AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SharedPrefManager get() {
    // If provideSharedPrefManager returns null, checkNotNull throws a NullPointerException with
    // the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.provideSharedPrefManager(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<Context> provider) {
    return new AppModule_ProvideSharedPrefManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#provideSharedPrefManager(Context)}. */
  public static SharedPrefManager proxyProvideSharedPrefManager(
      AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPrefManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
