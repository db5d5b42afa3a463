package com.lorranix.ngtv.data.repository;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.PreferencesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() pulls all three providers and builds a new SettingsRepository, passing the arguments
 * in constructor order: preferences, session manager, app storage.
 */
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AppStorage> appStorageProvider;

  @Override
  public SettingsRepository get() {
    return new SettingsRepository(settingsPreferencesProvider.get(), sessionManagerProvider.get(), appStorageProvider.get());
  }

}
