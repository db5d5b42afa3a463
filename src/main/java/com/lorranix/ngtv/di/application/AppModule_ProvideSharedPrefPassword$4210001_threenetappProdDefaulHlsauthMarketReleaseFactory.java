/*
 * Builds the password preferences interface from a SharedPrefManager. get() reads the manager from
 * its provider, hands it to AppModule.providePasswordPreferences and returns the value after a
 * null check. create is the static way to build the factory. The static proxy skips the provider
 * and takes the manager as an argument. Nothing is held between calls, so repeated get() calls
 * repeat both the provider lookup and the module call.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<PreferencesContract.PasswordPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> provider;

  public AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesContract.PasswordPreferences get() {
    // A null from providePasswordPreferences becomes a NullPointerException carrying this message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.providePasswordPreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
      create(AppModule module, Provider<SharedPrefManager> provider) {
    return new AppModule_ProvideSharedPrefPassword$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#providePasswordPreferences(SharedPrefManager)}. */
  public static PreferencesContract.PasswordPreferences proxyProvideSharedPrefPassword(
      AppModule instance, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.providePasswordPreferences(sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
