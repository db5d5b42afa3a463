/*
 * Delegate that stores an Int property under one fixed SharedPreferences key. getValue reads with
 * getInt and falls back to the default. setValue goes through store, which writes with putInt and
 * apply.
 */
package com.lorranix.common.android.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreferencesDelegate(
    preferences: SharedPreferences,
    name: String,
    defValue: Int
) : ReadWriteProperty<Any, Int> {

    private val prefs = preferences
    private val key = name
    private val defaultValue = defValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        store(thisRef, property, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun store(thisRef: Any, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

}
