/*
 * Supplies the guide preferences for injection. get() takes a SharedPrefManager from the held
 * provider, passes it to AppModule.provideGuidePreferences and returns the result only if it is
 * not null. The static create builds a factory from a module and a provider. The static proxy
 * makes the same module call with a manager the caller already holds. The factory stores no
 * result, so each get() asks the provider and the module again.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.preference.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<PreferencesContract.GuidePreferences> {
  private final AppModule module;

  private final Provider<SharedPrefManager> provider;

  public AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<SharedPrefManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferencesContract.GuidePreferences get() {
    // The provider is asked before the module method runs. If the module returns null, Dagger's
    // checkNotNull throws a NullPointerException with this message, so null never reaches an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideGuidePreferences(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
      create(AppModule module, Provider<SharedPrefManager> provider) {
    return new AppModule_ProvideSharedPrefGuide$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, provider);
  }

  /** Proxies {@link AppModule#provideGuidePreferences(SharedPrefManager)}. */
  public static PreferencesContract.GuidePreferences proxyProvideSharedPrefGuide(
      AppModule instance, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(
        instance.provideGuidePreferences(sharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
