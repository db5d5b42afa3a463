/*
 * Stores one identifier string in a private SharedPreferences file under a fixed key, and lets
 * callers read, overwrite or remove it.
 */
package com.lorranix.omegatv.auth.domain.stb

import android.content.Context
import android.content.SharedPreferences

/**
 * Кэширует ключ [STB_UNIQ] приставки
 */
class STBUniqCache(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clearStbUniq() {
        // apply() updates the in-memory preferences at once, so a following getStbUniq already
        // sees the removal.
        prefs.edit().remove(KEY_STB_UNIQ).apply()
    }

    /**
     * Returns null when nothing was stored or after clearStbUniq.
     */
    fun getStbUniq(): String? = prefs.getString(KEY_STB_UNIQ, null)

    fun setStbUniq(stbUniq: String) {
        prefs.edit().putString(KEY_STB_UNIQ, stbUniq).apply()
    }

    companion object {
        private const val PREFS_NAME = "CACHE_STB_UNIQ"
        private const val KEY_STB_UNIQ = "STB_UNIQ"
    }
}
