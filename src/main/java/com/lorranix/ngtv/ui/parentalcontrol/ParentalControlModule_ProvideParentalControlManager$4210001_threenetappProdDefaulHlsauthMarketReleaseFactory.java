/*
 * Turns the parental control module's manager method into a Factory. A new instance is built
 * through create() or the constructor. Each get() reads the password preferences and analytics
 * providers, then passes both values to createParentalControlManager on the stored module. The
 * result is checked for null before it is returned.
 */
package com.lorranix.ngtv.ui.parentalcontrol;

import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ParentalControl.ParentalControlManager> {
  // All three fields are final, so a factory stays bound to one module and one pair of providers
  // for its whole lifetime.
  private final ParentalControlModule module;

  private final Provider<PreferencesContract.PasswordPreferences> preferencesProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  public ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ParentalControlModule module, Provider<PreferencesContract.PasswordPreferences> preferencesProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParentalControl.ParentalControlManager get() {
    // Both providers are resolved on every call, so this factory caches no manager.
    return proxyProvideParentalControlManager(module, preferencesProvider.get(), analyticsProvider.get());
  }

  // Static creation method, equivalent to calling the constructor with the same three arguments.
  public static ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ParentalControlModule module, Provider<PreferencesContract.PasswordPreferences> preferencesProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new ParentalControlModule_ProvideParentalControlManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, preferencesProvider, analyticsProvider);
  }

  public static ParentalControl.ParentalControlManager proxyProvideParentalControlManager(
      ParentalControlModule instance, PreferencesContract.PasswordPreferences preferences, AppAnalytics analytics) {
    // checkNotNull turns a null from the module into a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.createParentalControlManager(preferences, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
