/*
 * Builds a new ParentalControlManager on each get(), passing it password preferences and analytics
 * from their providers. Nothing is cached, so each call yields a manager with its own flags,
 * pending request and state subject.
 */
package com.lorranix.ngtv.domain.helpers;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalControlManager_Factory implements Factory<ParentalControlManager> {
  private Provider<PreferencesContract.PasswordPreferences> passwordPreferencesProvider;

  private Provider<AppAnalytics> analyticsProvider;

  public ParentalControlManager_Factory(
      Provider<PreferencesContract.PasswordPreferences> passwordPreferencesProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.passwordPreferencesProvider = passwordPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ParentalControlManager get() {
    // The provider order matches the constructor: preferences first, then analytics.
    return new ParentalControlManager(passwordPreferencesProvider.get(), analyticsProvider.get());
  }
}
