/*
 * Returns PlaybackPreferences built by AppModule.providePlaybackPreferences from a
 * SharedPrefManager. get() obtains the manager from the provider, calls the module and null-checks
 * the result before returning it. create constructs the factory from a module and a provider. The
 * static proxy runs the same module call on a manager given by the caller. No value is stored, so
 * each get() goes through the provider and the module once more.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<PreferencesContract.PlaybackPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> provider;

  public AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesContract.PlaybackPreferences get() {
    // If providePlaybackPreferences yields null, checkNotNull throws a NullPointerException with
    // this message, so the caller receives either a non-null value or an exception.
    return Preconditions.checkNotNull(
        module.providePlaybackPreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
      create(AppModule module, Provider<SharedPrefManager> provider) {
    return new AppModule_ProvideSharedPrefReproduction$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#providePlaybackPreferences(SharedPrefManager)}. */
  public static PreferencesContract.PlaybackPreferences proxyProvideSharedPrefReproduction(
      AppModule instance, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.providePlaybackPreferences(sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
