/*
 * Keeps auth settings in the "auth_preferences" SharedPreferences file, each property reading and
 * writing its key through a delegate; useAdId reads false and hashMode 0 until first written.
 */
package com.lorranix.omegatv.auth.data.storage

import android.content.Context

import com.lorranix.common.android.preferences.BoolPreferencesDelegate
import com.lorranix.common.android.preferences.IntPreferencesDelegate

class AuthPreferences(context: Context) {

    private val preferencesName = "auth_preferences"

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private val useAdIdKey = "use_ad_id"

    private val hashModeKey = "hash_mode"

    // При регистрации пользователя вместо uniq используем Advertising Id
    var useAdId by BoolPreferencesDelegate(preferences, useAdIdKey, false)

    // Хранит режим хэширования
    var hashMode by IntPreferencesDelegate(preferences, hashModeKey, 0)
}
