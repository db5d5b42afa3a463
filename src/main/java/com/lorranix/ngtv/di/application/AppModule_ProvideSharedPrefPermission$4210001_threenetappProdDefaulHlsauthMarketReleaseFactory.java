/*
 * Provides the permission preferences interface. get() first resolves a SharedPrefManager from the
 * stored provider, then calls AppModule.providePermissionPreferences with it, and throws if that
 * returns null. create returns a new factory for a given module and provider. The static proxy
 * performs the identical module call and check when the manager is already at hand. The factory
 * caches nothing, so two get() calls mean two provider lookups and two module calls.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<PreferencesContract.PermissionPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> provider;

  public AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesContract.PermissionPreferences get() {
    // The null check turns a null module result into a NullPointerException with the message below
    // rather than passing null on.
    return Preconditions.checkNotNull(
        module.providePermissionPreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
      create(AppModule module, Provider<SharedPrefManager> provider) {
    return new AppModule_ProvideSharedPrefPermission$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#providePermissionPreferences(SharedPrefManager)}. */
  public static PreferencesContract.PermissionPreferences proxyProvideSharedPrefPermission(
      AppModule instance, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.providePermissionPreferences(sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
