/*
 * Dagger factory for SettingsRepository that keeps three providers. On each get() call it pulls a
 * SettingsPreferences, a SessionManager and an AppStorage from them and passes them to a new
 * repository. Nothing is cached here, so whether the dependencies are shared depends on the
 * providers.
 */
package com.lorranix.ngtv.data.repository;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.PreferencesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AppStorage> appStorageProvider;

  public SettingsRepository_Factory(
      Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppStorage> appStorageProvider) {
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public SettingsRepository get() {
    // Arguments follow the constructor's parameter order: preferences, then session manager, then
    // app storage.
    return new SettingsRepository(settingsPreferencesProvider.get(), sessionManagerProvider.get(), appStorageProvider.get());
  }

}
