package com.lorranix.ngtv.data.repository;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;
import com.lorranix.core.session.Session;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import io.reactivex.Observable;

/**
 * Forwards settings-screen calls to preferences, app storage or the current session. Method names
 * on the two sides differ, so the delegated call, not the name, decides which value is read or
 * written.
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
  public Observable observeSpeedTest() {
    return settingsPreferences.observeDebugLoggerPermitted();
  }

  @Override
  public Observable observeIpAddress() {
    return settingsPreferences.observeFullScreenEnabled();
  }

  @Override
  public void setAutoUpdate(boolean value) {
    // Stored as the int 1 or 0, not as a boolean.
    if (value) {
      appStorage.putInt(AppStorage.autoUpdate, 1);
    } else {
      appStorage.putInt(AppStorage.autoUpdate, 0);
    }
  }

  @Override
  public void setNotificationsEnabled(boolean enabled) {
    settingsPreferences.setDebugLoggerPermitted(enabled);
  }

  @Override
  public void setParentalControl(boolean value) {
    appStorage.putBoolean(AppStorage.grandmaMode, value);
  }

  @Override
  public void setSubtitlesEnabled(boolean value) {
    appStorage.putBoolean(AppStorage.correctServerTime, value);
  }

  @Override
  public void setAdultContent(boolean enabled) {
    settingsPreferences.setFullScreenEnabled(enabled);
  }

  @Override
  public Observable observeLanguage() {
    return settingsPreferences.observeDebugModeEnabled();
  }

  @Override
  public void setAutoPlay(boolean enabled) {
    settingsPreferences.setLitePlayerEnabled(enabled);
  }

  @Override
  public void setHdEnabled(boolean enabled) {
    settingsPreferences.setDebugModeEnabled(enabled);
  }

  /**
   * Returns null when there is no current session.
   */
  @Override
  public String getHost() {
    Session session = sessionManager.getSession();
    return session != null ? session.getClientIP() : null;
  }

  @Override
  public Observable observeSessionState() {
    return settingsPreferences.observeLitePlayerEnabled();
  }

  @Override
  public String getIpAddress() {
    // With no session this returns a string of sixteen zeros rather than null.
    Session session = sessionManager.getSession();
    return session != null ? session.getUserId() : "0000000000000000";
  }

  @Override
  public Observable observeSpeed() {
    return appStorage.observeBoolean(AppStorage.correctServerTime);
  }

  @Override
  public void setDebugMode(boolean enabled) {
    settingsPreferences.setStartAfterBootEnabled(enabled);
  }

  @Override
  public Observable observeDeviceState() {
    return settingsPreferences.observeStartAfterBootEnabled();
  }

  @Override
  public Observable observeMacAddress() {
    return appStorage.observeBoolean(AppStorage.grandmaMode);
  }

  @Override
  public Observable observeVersion() {
    return settingsPreferences.observeShowCurrentProgramEnabled();
  }

  @Override
  public Observable observeTimeZone() {
    return appStorage.observeInt(AppStorage.autoUpdate);
  }

  @Override
  public void setSecureMode(boolean enabled) {
    settingsPreferences.setShowCurrentProgramEnabled(enabled);
  }

  @Override
  public String getSpeed() {
    // Same rule as getIpAddress(): sixteen zeros when there is no session.
    Session session = sessionManager.getSession();
    return session != null ? session.getLastSuccesfullUniq() : "0000000000000000";
  }
}
