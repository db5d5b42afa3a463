/*
 * Exposes PreferencesContract.ApplicationPreferences by passing a SharedPrefManager to
 * AppModule.provideApplicationPreferences; the proxy is named proxyProvideSharedPrefApplication
 * though the module method is provideApplicationPreferences. Each get call resolves the manager
 * provider and routes the result through the proxy, which throws on a null result.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PreferencesContract.ApplicationPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> managerProvider;

  public AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<SharedPrefManager> managerProvider) {
    return new AppModule_ProvideSharedPrefApplication$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, managerProvider);
  }

  public static PreferencesContract.ApplicationPreferences proxyProvideSharedPrefApplication(AppModule instance,
      SharedPrefManager manager) {
    // checkNotNull turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationPreferences(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesContract.ApplicationPreferences get() {
    // The manager is requested from its provider on every get call, not once at construction.
    return proxyProvideSharedPrefApplication(module, managerProvider.get());
  }
}
