/*
 * Delegate that stores a nullable String property under one fixed SharedPreferences key. Reads
 * fall back to defaultValue when the key is missing.
 */
package com.lorranix.common.android.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *
 * Преобразовывает переменную в делегат для записи и чтения String из preferences
 */

class StringPreferencesDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : ReadWriteProperty<Any?, String?> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return prefs.getString(key, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Writing null through putString removes the key, so the next read returns defaultValue
        // again.
        prefs.edit().putString(key, value).apply()
    }

}
