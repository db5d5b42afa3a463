/*
 * Supplies the settings preferences interface. get() asks the provider for a SharedPrefManager,
 * passes it to AppModule.provideSettingsPreferences and returns the result once it passes a null
 * check. create makes a factory from a module and a provider. The static proxy lets a caller with
 * its own manager make the same checked call. The factory keeps no result, so each get() calls the
 * provider and the module again.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<PreferencesContract.SettingsPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> provider;

  public AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesContract.SettingsPreferences get() {
    // A null result from the module causes a NullPointerException with the given message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideSettingsPreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
      create(AppModule module, Provider<SharedPrefManager> provider) {
    return new AppModule_ProvideSharedPrefSettings$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#provideSettingsPreferences(SharedPrefManager)}. */
  public static PreferencesContract.SettingsPreferences proxyProvideSharedPrefSettings(
      AppModule instance, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.provideSettingsPreferences(sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
