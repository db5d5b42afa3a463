/*
 * Keeps app-wide settings in one private SharedPreferences file, reached through a single instance
 * that is created lazily. Typed getters read a key with a fixed default. Each put method writes
 * one key with its own editor and saves it with apply. The observe methods go through
 * RxSharedPreferences, which wraps the same preferences object, so their observers see writes made
 * by the put methods. The public static strings are the keys that callers pass in.
 */
package com.lorranix.common.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import java.util.UUID;

public class AppStorage {

  /**
   * Built in the constructor from the same prefs object, so its observables report every write
   * made through this class.
   */
  private RxSharedPreferences rxPrefs;

  /**
   * These string values are the key names actually stored on disk; changing one leaves data saved
   * under the old name unreachable.
   */
  public static String workManagerUuid = "work_manager_uuid";

  public static String firebaseEnabled = "megogo_firebase_enabled";
  public static String authEnabled = "megogo_auth_enabled";
  public static String needConfirm = "megogo_need_confirm";
  public static String needUnhold = "megogo_need_unhold";
  public static String isLastFilmItem = "megogo_is_last_film_item";
  public static String lastFilmItem = "megogo_last_film_item";

  public static String mediatekaFilters = "mediateka_filters";

  public static String grandmaMode = "grandma_mode";
  public static String mediatekaBaseUrl = "mediateka_base_url";
  public static String listDomains = "list_domains";
  public static String lastAppVersion = "last_app_vesion";
  public static String splashScreen = "splash_screen";
  public static String authByGr = "auth_by_gr";
  public static String mediaboxAvailable = "mediabox_available";
  public static String hidePromoCategory = "hide_promo_category";
  public static String firebaseAppId = "firebase_app_id";

  public static String appInstanceId = "app_instance_id";
  public static String ageChecked = "age_checked";
  public static String ageRating = "age_rating";
  public static String paymentOrderInfo = "payment_order_info";
  public static String paymentType = "payment_type";
  public static String checkingNow = "checking_now";
  public static String availableTariffs = "available_tariffs";
  public static String currentTariff = "current_tariff";
  public static String supportInfo = "support_info";
  public static String privacyUrl = "privacy_url";
  public static String b2cMode = "b2c_mode";
  public static String b2cModeSet = "b2c_mode_set";
  public static String correctServerTime = "correct_server_time";
  public static String correctServerTimeDefaultSet = "correct_server_time_default_setted";
  public static String showExpiringDialog = "show_expiring_dialog";
  public static String authToken = "auth_token";
  public static String tvSession = "tv_session";
  public static String appLanguage = "app_language";
  public static String channelToPaid = "channel_to_paid";
  public static String mediatekaProgramToPayment = "mediateka_program_to_payment";
  public static String mediatekaProgramToPaid = "mediateka_program_to_paid";
  public static String kinozalProgramToPayment = "kinozal_program_to_payment";
  public static String kinozalProgramToPaid = "kinozal_program_to_paid";
  public static String authInProgress = "auth_in_progress";
  public static String autoUpdate = "auto_update";
  private SharedPreferences prefs;
  private static String prefsName = "app_storage";
  /**
   * Created by the first getInstance call and reused from then on.
   */
  private static AppStorage instance;

  private AppStorage(Context context) {
    // MODE_PRIVATE limits the file to this app; the context itself is not kept after the file is
    // opened.
    prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    rxPrefs = RxSharedPreferences.create(prefs);
  }

  /**
   * The context matters only on the first call; later calls return the existing instance and
   * ignore their argument.
   */
  public static AppStorage getInstance(Context context) {
    if (instance == null) {
      instance = new AppStorage(context);
    }
    return instance;
  }

  /**
   * Returns null when the key is absent; a key that holds a value of another type makes this throw
   * ClassCastException.
   */
  public String getString(String param) {
    return prefs.getString(param, null);
  }

  /**
   * An absent key reads as false, so a stored false and a missing flag cannot be told apart.
   */
  public Boolean getBoolean(String param) {
    return prefs.getBoolean(param, false);
  }

  /**
   * Uses the same false default and emits again whenever this key changes.
   */
  public Observable<Boolean> observeBoolean(String param) {
    return rxPrefs.getBoolean(param, false).asObservable();
  }

  public int getInt(String param) {
    return prefs.getInt(param, 0);
  }

  public Observable<String> observeString(String param){
    return rxPrefs.getString(param).asObservable();
  }

  public Observable<Integer> observeInt(String param) {
    return rxPrefs.getInteger(param, 0).asObservable();
  }

  /**
   * Using -1 as the default lets a caller tell an unset key from a stored 0, unless -1 itself was
   * stored.
   */
  public int getIntOrMinusOne(String param) {
      return prefs.getInt(param, -1);
  }

  public UUID getUuid(String param) {
    // The string is read twice; a stored value that is not in UUID form makes fromString throw
    // IllegalArgumentException.
    if (prefs.getString(param, null) != null){
      return UUID.fromString(prefs.getString(param, null));
    }
    else {
      return null;
    }
  }

  public void putString(String param, String value){
    // apply updates the in-memory values at once and writes to disk in the background, without
    // reporting whether the write succeeded.
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(param, value);
    editor.apply();
  }

  public void putBoolean(String param, boolean value){
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(param, value);
    editor.apply();
  }

  public void putInt(String param, int value){
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(param, value);
    editor.apply();
  }

  public void putUuid(String param, UUID uuid){
    SharedPreferences.Editor editor = prefs.edit();
    if (uuid != null) {
      editor.putString(param, uuid.toString());
    }
    else {
      // Putting null for a string removes the key, so a later getUuid returns null.
      editor.putString(param, null);
    }
    editor.apply();
  }

  public void remove(String param){
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(param);
    editor.apply();
  }

  //Доступен ли вход в приложение по авторизации: включены ли авторизация и firebase
  public boolean isFirebaseAndAuthEnabled(){
    // Both flags default to false when absent, so this is true only when both were stored as true;
    // the second read is skipped if the first is false.
    return getBoolean(AppStorage.authEnabled) && getBoolean(AppStorage.firebaseEnabled);
  }
}
