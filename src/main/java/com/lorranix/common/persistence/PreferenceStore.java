package com.lorranix.common.persistence;

import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file: callers take an editor from edit(), change it, and pass it
 * back to applyEditor() instead of applying it themselves.
 */
public interface PreferenceStore {

  /**
   * Creates and returns a suitable {@link SharedPreferences.Editor} object for the current {@link
   * PreferenceStore} implementation.
   *
   * @return a {@link SharedPreferences.Editor} for the implementing class
   */
  SharedPreferences.Editor edit();

  /**
   * Applies the given {@link SharedPreferences.Editor} to this store and returns an indication of
   * success.
   *
   * @param editor a {@link SharedPreferences.Editor} initially returned by {@link #edit()}
   * @return whether the apply was successful
   */
  boolean applyEditor(SharedPreferences.Editor editor);

  /**
   * Returns a suitable {@link SharedPreferences} object for the current {@link PreferenceStore}
   * implementation.
   *
   * @return a {@link SharedPreferences} for the implementing class
   */
  SharedPreferences get();
}
