/*
 * Routes each settings call to one of three collaborators fixed at construction. Preference
 * toggles and their observables go to SettingsPreferences. The autoUpdate, grandmaMode and
 * correctServerTime values go to AppStorage. Client IP, user id and the last uniq value come from
 * the SessionManager's current session. Each value is read back from the same store it is written
 * to.
 */
package com.lorranix.ngtv.data.repository;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.core.session.Session;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import io.reactivex.Observable;

/**
 * Forwards settings-screen calls to preferences, app storage or the current session.
 */
public class SettingsRepository implements SettingsContract.SettingsRepository {
  private final PreferencesContract.SettingsPreferences settingsPreferences;
  private final SessionManager sessionManager;
  private final AppStorage appStorage;

  public SettingsRepository(PreferencesContract.SettingsPreferences settingsPreferences, SessionManager sessionManager, AppStorage appStorage) {
    this.sessionManager = sessionManager;
    this.settingsPreferences = settingsPreferences;
    this.appStorage = appStorage;
  }

  @Override
  public Observable observeDebugLoggerPermitted() {
    return settingsPreferences.observeDebugLoggerPermitted();
  }

  @Override
  public Observable observeFullScreenEnabled() {
    return settingsPreferences.observeFullScreenEnabled();
  }

  @Override
  public void setAutoUpdate(boolean value) {
    // Auto-update is stored as an int rather than a boolean, so observeAutoUpdate emits 1 for true
    // and 0 for false.
    if (value) {
      appStorage.putInt(AppStorage.autoUpdate, 1);
    } else {
      appStorage.putInt(AppStorage.autoUpdate, 0);
    }
  }

  @Override
  public void setDebugLoggerPermitted(boolean enabled) {
    settingsPreferences.setDebugLoggerPermitted(enabled);
  }

  @Override
  public void setGrandmaMode(boolean value) {
    // Stored as a boolean under AppStorage.grandmaMode, the key observeGrandmaMode reads.
    appStorage.putBoolean(AppStorage.grandmaMode, value);
  }

  @Override
  public void setCorrectServerTime(boolean value) {
    // Pairs with observeCorrectServerTime, which observes the same AppStorage key.
    appStorage.putBoolean(AppStorage.correctServerTime, value);
  }

  @Override
  public void setFullScreenEnabled(boolean enabled) {
    settingsPreferences.setFullScreenEnabled(enabled);
  }

  @Override
  public Observable observeDebugModeEnabled() {
    return settingsPreferences.observeDebugModeEnabled();
  }

  @Override
  public void setLitePlayerEnabled(boolean enabled) {
    settingsPreferences.setLitePlayerEnabled(enabled);
  }

  @Override
  public void setDebugModeEnabled(boolean enabled) {
    settingsPreferences.setDebugModeEnabled(enabled);
  }

  @Override
  public String getClientIp() {
    // The session is fetched on every call, so the result follows whatever getSession() returns at
    // that moment. With no session this returns null.
    Session session = sessionManager.getSession();
    return session != null ? session.getClientIP() : null;
  }

  @Override
  public Observable observeLitePlayerEnabled() {
    return settingsPreferences.observeLitePlayerEnabled();
  }

  @Override
  public String getUserId() {
    Session session = sessionManager.getSession();
    // Without a session this returns sixteen zeros instead of null.
    return session != null ? session.getUserId() : "0000000000000000";
  }

  @Override
  public Observable observeCorrectServerTime() {
    return appStorage.observeBoolean(AppStorage.correctServerTime);
  }

  @Override
  public void setStartAfterBootEnabled(boolean enabled) {
    settingsPreferences.setStartAfterBootEnabled(enabled);
  }

  @Override
  public Observable observeStartAfterBootEnabled() {
    return settingsPreferences.observeStartAfterBootEnabled();
  }

  @Override
  public Observable observeGrandmaMode() {
    return appStorage.observeBoolean(AppStorage.grandmaMode);
  }

  @Override
  public Observable observeShowCurrentProgramEnabled() {
    return settingsPreferences.observeShowCurrentProgramEnabled();
  }

  @Override
  public Observable observeAutoUpdate() {
    // Observes the int key that setAutoUpdate writes as 1 or 0.
    return appStorage.observeInt(AppStorage.autoUpdate);
  }

  @Override
  public void setShowCurrentProgramEnabled(boolean enabled) {
    settingsPreferences.setShowCurrentProgramEnabled(enabled);
  }

  @Override
  public String getLastSuccesfullUniq() {
    // Same rule as getUserId(): sixteen zeros when there is no session.
    Session session = sessionManager.getSession();
    return session != null ? session.getLastSuccesfullUniq() : "0000000000000000";
  }
}
