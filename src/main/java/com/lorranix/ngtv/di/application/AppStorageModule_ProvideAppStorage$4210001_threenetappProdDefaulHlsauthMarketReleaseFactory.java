/*
 * Builds the AppStorage instance. get() takes a Context from the provider, passes it to
 * AppStorageModule.provideAppStorage and returns the result after a null check. create builds the
 * factory from a module and a provider. The static proxy does the same call with a Context passed
 * directly. The factory keeps no result between calls, so each get() repeats the provider lookup
 * and the module call.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<AppStorage> {
  private final AppStorageModule module;

  private final Provider<Context> provider;

  public AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppStorageModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppStorage get() {
    // If provideAppStorage returns null, checkNotNull throws a NullPointerException with the
    // message below, so null is never handed on.
    return Preconditions.checkNotNull(
        module.provideAppStorage(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppStorageModule module, Provider<Context> provider) {
    return new AppStorageModule_ProvideAppStorage$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppStorageModule#provideAppStorage(Context)}. */
  public static AppStorage proxyProvideAppStorage(
      AppStorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAppStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
