/*
 * Property delegate that maps a Boolean property onto one fixed SharedPreferences key. Reads
 * return the stored value, or the given default when the key is absent. Writes go through store.
 */
package com.lorranix.common.android.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Преобразовывает переменную в делегат для записи и чтения boolean из preferences
 */

class BoolPreferencesDelegate constructor(
    preferences: SharedPreferences,
    name: String,
    defValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {

    private val prefs = preferences
    private val key = name
    private val defaultValue = defValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        store(thisRef, property, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun store(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

}
