/*
 * Backs PreferenceStore with one private SharedPreferences file that is opened once in the
 * constructor and shared by every call.
 */
package com.lorranix.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStoreImpl implements PreferenceStore {

  private final Context context;
  private final String prefsName;
  private final SharedPreferences preferences;

  public PreferenceStoreImpl(Context context, String prefsName) {
    // A null context fails fast with IllegalStateException instead of a later
    // NullPointerException.
    if (context == null) {
      throw new IllegalStateException("Cannot get directory before context has been set.");
    }
    this.context = context;
    this.prefsName = prefsName;
    preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  @Override
  public SharedPreferences.Editor edit() {
    return preferences.edit();
  }

  @Override
  public boolean applyEditor(SharedPreferences.Editor editor) {
    // apply() reports no result, so this method always returns true, even if the later disk write
    // fails.
    editor.apply();
    return true;
  }

  @Override
  public SharedPreferences get() {
    return preferences;
  }
}
