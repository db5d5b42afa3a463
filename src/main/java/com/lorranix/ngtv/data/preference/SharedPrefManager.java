/*
 * Stores settings, playback state, the parent password and licence data in the default
 * SharedPreferences of the given Context, serving every preference contract it implements from one
 * object. Some keys are wrapped in RxSharedPreferences Preference objects, built once in the
 * constructor, so callers can observe them; other keys are read and written directly through
 * prefs. Both paths use the same file, so a direct write still reaches observers of a wrapped key.
 * Setters for the last channel url and id remove each other's key, and so do those for the last
 * category name and id. Writes use apply(), so reads in memory see them at once while the disk
 * commit happens later.
 */
package com.lorranix.ngtv.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.models.playback.EntityKt;
import com.lorranix.ngtv.data.models.playback.PlaybackPersistState;
import com.lorranix.omegatv.auth.domain.model.LicenseInfo;

import io.reactivex.Observable;

import java.util.Map;

public class SharedPrefManager implements PreferencesContract.PasswordPreferences,
    PreferencesContract.PermissionPreferences,
    PreferencesContract.PlaybackPreferences,
    PreferencesContract.SettingsPreferences,
    PreferencesContract.ApplicationPreferences,
    PreferencesContract.MigrationPreferences,
    PreferencesContract.GuidePreferences {
  // prefs keys
  private static final String permissionRead = "permission_read_storage";
  /**
   * The string values are what is saved on disk. Changing a string leaves values saved earlier
   * under the old key.
   */
  private static final String password = "parent_password";
  private static final String firstLaunch = "first_launch";
  private static final String startAfterBootEnabledKey = "start_after_boot_enabled";

  private static final String fullScreenEnabledKey = "full_screen_enabled";
  private static final String debugModeEnabledKey = "debug_mode_enabled";

  private static final String litePlayerEnabledKey = "lite_player_enabled";
  private static final String showCurrentProgramEnabledKey = "show_current_program_enabled";
  private static final String lastWatchedChannelIdKey = "last_watched_channel_id";
  private static final String lastWatchedChannelUrlKey = "last_watched_channel_url";
  private static final String lastCategoryChannelIdKey = "last_category_channel_id";
  private static final String lastCategoryChannelNameKey = "last_category_channel_name";

  private static final String debugLoggerPermissionKey = "debug_logger_user_permission";
  private static final String softNavBarKey = "soft_nav_bar";

  private static final String showGuideEnabledKey = "show_guide_enabled";

  private static final String hasFavoriteAfterMigration = "has_favorite";
  private static final String hasBlockedAfterMigration = "has_blocked";
  private static final String fullScreenDefaultSetKey = "fs";
  private static final String appVersion = "app_version";

  private static final String licenceMsg = "licence_msg";

  private static final String playbackPersistState = "playback_persist_state";
  private static final String playbackPersistStateList = "playback_persist_state_list";

  // pref values
  private final Preference startAfterBootEnabled;
  /**
   * Each Preference is bound to one key and one default in the constructor. get() returns that
   * default while the key is unset, and asObservable() emits the current value first and then
   * every change.
   */
  private final Preference fullScreenEnabled;
  private final Preference litePlayerEnabled;
  private final Preference debugLoggerPermission;
  private final Preference debugModeEnabled;
  private final Preference showCurrentProgramEnabled;
  private final Preference lastWatchedChannelId;
  private final Preference lastCategoryChannelName;
  private final Preference lastCategoryChannelId;
  private final Preference lastWatchedChannelUrl;
  private final Preference parentPassword;

  private final Preference hasFavorite;
  private final Preference hasBlocked;

  private final Preference licenceMessage;
  /**
   * The SharedPreferences instance that rxPrefs wraps. Methods that bypass the Preference objects
   * pass their own defaults to it, and those defaults match the wrapped ones, so both views report
   * the same value for an unset key.
   */
  private SharedPreferences prefs;

  public SharedPrefManager(Context context) {
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    RxSharedPreferences rxPrefs = RxSharedPreferences.create(prefs);
    startAfterBootEnabled = rxPrefs.getBoolean(startAfterBootEnabledKey, false);
    fullScreenEnabled = rxPrefs.getBoolean(fullScreenEnabledKey, false);
    litePlayerEnabled = rxPrefs.getBoolean(litePlayerEnabledKey, false);
    // Defaults to true, so isDebugLoggerPermitted() reports true until the key is written.
    debugLoggerPermission = rxPrefs.getBoolean(debugLoggerPermissionKey, true);
    debugModeEnabled = rxPrefs.getBoolean(debugModeEnabledKey, false);
    showCurrentProgramEnabled = rxPrefs.getBoolean(showCurrentProgramEnabledKey, true);
    // Observers get an empty string while no password is stored, but getPassword() reads the key
    // directly and returns null in that state.
    parentPassword = rxPrefs.getString(password, "");

    lastCategoryChannelName = rxPrefs.getString(lastCategoryChannelNameKey, "");
    // -1 is also the value the clear methods write and the default the direct id getters use, so
    // every reader sees the same value for "unset" and "cleared".
    lastCategoryChannelId = rxPrefs.getInteger(lastCategoryChannelIdKey, -1);
    lastWatchedChannelUrl = rxPrefs.getString(lastWatchedChannelUrlKey, "");
    lastWatchedChannelId = rxPrefs.getInteger(lastWatchedChannelIdKey, -1);
    hasFavorite=rxPrefs.getBoolean(hasFavoriteAfterMigration, false);
    hasBlocked=rxPrefs.getBoolean(hasBlockedAfterMigration,false);
    // Bound to the key that setLicense fills with Gson JSON, so observers of this Preference would
    // receive that JSON text.
    licenceMessage = rxPrefs.getString(SharedPrefManager.licenceMsg, "");

  }

  @Override
  public Observable observeDebugModeEnabled() {
    return debugModeEnabled.asObservable();
  }

  @Override
  public void setDebugModeEnabled(boolean enabled) {
    debugModeEnabled.set(enabled);
  }

  @Override
  public Observable observeLitePlayerEnabled() {
    return litePlayerEnabled.asObservable();
  }

  @Override
  public Map<Integer, PlaybackPersistState> getPersistedStates() {
    // Returns null rather than an empty map when nothing is stored under the list key. Only
    // setPlaybackStates writes this key, and giving it a null map removes the key.
    String list = prefs.getString(playbackPersistStateList, null);
    return list != null ? PlaybackPersistState.Companion.fromPersistedList(list) : null;
  }

  /**
   * The name is removed but the id is written as -1, so getLastCategoryChannelId() reads -1 either way.
   */
  @Override
  public void clearLastCategory() {
    prefs.edit()
        .remove(lastCategoryChannelNameKey)
        .putInt(lastCategoryChannelIdKey, -1)
        .apply();
  }

  @Override
  public void setShowCurrentProgramEnabled(boolean enabled) {
    showCurrentProgramEnabled.set(enabled);
  }

  @Override
  public String getLastWatchedChannelUrl() {
    // Returns null while the key is unset, and also after setLastWatchedChannelId or
    // clearLastWatchedChannel has removed it.
    return prefs.getString(lastWatchedChannelUrlKey, null);
  }

  @Override
  public void setLicense(LicenseInfo licenseinfo) {
    // A new Gson serializes the whole LicenseInfo into the "licence_msg" key, replacing any
    // earlier value.
    String json = new Gson().toJson(licenseinfo);
    prefs.edit().putString(licenceMsg, json).apply();
  }

  @Override
  public boolean isGuideEnabled() {
    // The guide counts as enabled until setGuideEnabled(false) is written.
    return prefs.getBoolean(showGuideEnabledKey, true);
  }

  @Override
  public void clearLastWatchedChannel() {
    // The url is removed and the id is written as -1 explicitly, so getLastWatchedChannelUrl()
    // returns null and getLastWatchedChannelId() returns -1.
    prefs.edit()
        .remove(lastWatchedChannelUrlKey)
        .putInt(lastWatchedChannelIdKey, -1)
        .apply();
  }

  @Override
  public Observable observeFullScreenEnabled() {
    return fullScreenEnabled.asObservable();
  }

  @Override
  public void setSoftNavBar(boolean enabled) {
    prefs.edit()
        .putBoolean(softNavBarKey, enabled)
        .apply();
  }

  @Override
  public Observable observeDebugLoggerPermitted() {
    return debugLoggerPermission.asObservable();
  }

  @Override
  public boolean isStartAfterBootEnabled() {
    // The cast is needed because the raw Preference type's get() returns Object; an unset key
    // yields false.
    return (boolean) startAfterBootEnabled.get();
  }

  @Override
  public void setFirstLaunch(boolean isFirstLaunch) {
    prefs.edit()
        .putBoolean(firstLaunch, isFirstLaunch)
        .apply();
  }

  @Override
  public Observable observePassword() {
    return parentPassword.asObservable();
  }

  public int getAppVersion() {
    // Returns 0 until setAppVersion has stored a version code.
    return prefs.getInt(appVersion, 0);
  }

  public void setAppVersion(int versionCode) {
    prefs.edit()
        .putInt(appVersion, versionCode)
        .apply();
  }

  @Override
  public boolean isDebugLoggerPermitted() {
    return (boolean) debugLoggerPermission.get();
  }

  @Override
  public boolean isFullScreenEnabled() {
    // Reads the same key as the fullScreenEnabled Preference with the same default, false, so it
    // agrees with what observeFullScreenEnabled emits.
    return prefs.getBoolean(fullScreenEnabledKey, false);
  }

  @Override
  public int getLastWatchedChannelId() {
    // Returns -1 while the key is unset, and also after setLastWatchedChannelUrl has removed the
    // id.
    return prefs.getInt(lastWatchedChannelIdKey, -1);
  }

  @Override
  public int getLastCategoryChannelId() {
    return prefs.getInt(lastCategoryChannelIdKey, -1);
  }

  /**
   * Url and id are mutually exclusive: writing one removes the other. For example, after
   * setLastWatchedChannelUrl("x"), getLastWatchedChannelId() returns -1.
   */
  @Override
  public void setLastWatchedChannelUrl(String url) {
    prefs.edit()
        .putString(lastWatchedChannelUrlKey, url)
        .remove(lastWatchedChannelIdKey)
        .apply();
  }

  @Override
  public String getLastCategoryChannelName() {
    // Returns null while unset, and also after setLastCategoryChannelId or clearLastCategory has
    // removed the name.
    return prefs.getString(lastCategoryChannelNameKey, null);
  }

  @Override
  public void setFullScreenEnabled(boolean enabled) {
    fullScreenEnabled.set(enabled);
  }

  @Override
  public boolean isFullScreenDefaultSet() {
    return prefs.getBoolean(fullScreenDefaultSetKey, false);
  }

  @Override
  public void setGuideEnabled(boolean enabled) {
    prefs.edit()
        .putBoolean(showGuideEnabledKey, enabled)
        .apply();
  }

  @Override
  public boolean isSoftNavBar() {
    // Reads the key written by setSoftNavBar and defaults to true when it is unset.
    return prefs.getBoolean(softNavBarKey, true);
  }

  /**
   * After setLastWatchedChannelId(5), getLastWatchedChannelUrl() returns null because the url key is removed.
   */
  @Override
  public void setLastWatchedChannelId(int id) {
    prefs.edit()
        .putInt(lastWatchedChannelIdKey, id)
        .remove(lastWatchedChannelUrlKey)
        .apply();
  }

  @Override
  public void setDebugLoggerPermitted(boolean enabled) {
    // Writes the key directly instead of going through the Preference. RxSharedPreferences listens
    // for changes on the same prefs, so observeDebugLoggerPermitted still emits the new value.
    prefs.edit()
        .putBoolean(debugLoggerPermissionKey, enabled)
        .apply();
  }

  @Override
  public Observable observeShowCurrentProgramEnabled() {
    return showCurrentProgramEnabled.asObservable();
  }

  @Override
  public String getPassword() {
    // Returns null while no password has been stored.
    return prefs.getString(password, null);
  }

  @Override
  public void setPassword(String pass) {
    prefs.edit().putString(password, pass).apply();
  }

  @Override
  public void setPlaybackStates(Map<Integer, PlaybackPersistState> states) {
    // A null map is written as a null string, which SharedPreferences treats as removing the key,
    // so getPersistedStates() then returns null.
    String json = states != null ? EntityKt.toPersited(states) : null;
    prefs.edit()
        .putString(playbackPersistStateList, json)
        .apply();
  }

  @Override
  public Observable observeStartAfterBootEnabled() {
    return startAfterBootEnabled.asObservable();
  }

  @Override
  public void setLitePlayerEnabled(boolean enabled) {
    // A direct write, but observers of observeLitePlayerEnabled are still notified through the
    // shared prefs listener.
    prefs.edit().putBoolean(litePlayerEnabledKey, enabled).apply();
  }

  @Override
  public void setPermissionGranted(boolean granted) {
    prefs.edit()
        .putBoolean(permissionRead, granted)
        .apply();
  }

  /**
   * Writing the name removes the stored id, so getLastCategoryChannelId() returns -1 afterwards.
   */
  @Override
  public void setLastCategoryChannelName(String name) {
    prefs.edit()
        .putString(lastCategoryChannelNameKey, name)
        .remove(lastCategoryChannelIdKey)
        .apply();
  }

  @Override
  public void savePlaybackState(PlaybackPersistState state) {
    // Writes the single state to "playback_persist_state", a different key from the map that
    // getPersistedStates reads. A null state removes this key.
    String json = state != null ? EntityKt.toPersited(state) : null;
    prefs.edit()
        .putString(playbackPersistState, json)
        .apply();
  }

  @Override
  public void setLastCategoryChannelId(int categoryId) {
    // Writing the id removes the stored name, so getLastCategoryChannelName() returns null
    // afterwards.
    prefs.edit()
        .putInt(lastCategoryChannelIdKey, categoryId)
        .remove(lastCategoryChannelNameKey)
        .apply();
  }

  @Override
  public void setFullScreenDefaultSet(boolean set) {
    prefs.edit().putBoolean(fullScreenDefaultSetKey, set).apply();
  }

  @Override
  public boolean isFirstLaunch() {
    // Stays true until setFirstLaunch writes the key.
    return prefs.getBoolean(firstLaunch, true);
  }

  @Override
  public boolean isPermissionGranted() {
    // Reports false until setPermissionGranted(true) has been written.
    return prefs.getBoolean(permissionRead, false);
  }

  @Override
  public void setStartAfterBootEnabled(boolean enabled) {
    startAfterBootEnabled.set(enabled);
  }
}
