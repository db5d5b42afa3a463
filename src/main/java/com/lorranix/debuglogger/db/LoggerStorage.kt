/*
 * Keeps the logger settings, user id and active flag in a private SharedPreferences file named
 * "logger_storage". Settings are stored as Gson JSON under one key. Each write uses apply, so the
 * value is visible in memory at once and written to disk in the background.
 */
package com.lorranix.debuglogger.db

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lorranix.debuglogger.LoggerSettings

class LoggerStorage(context: Application) {
    private val prefs: SharedPreferences = context.getSharedPreferences("logger_storage", Context.MODE_PRIVATE)

    fun saveSettings(settings: LoggerSettings) {
        val json = Gson().toJson(settings)
        prefs.edit().putString(settingKey, json).apply()
    }

    fun getSettings(): LoggerSettings {
        // On first launch the stored value is "", and Gson returns null for it, so the elvis
        // supplies the defaults. Any parse error falls back to the defaults too.
        return try {
            val json = prefs.getString(settingKey, "")
            Gson().fromJson(json, LoggerSettings::class.java) ?: LoggerSettings.createDefault()
        } catch (e: Throwable) {
            LoggerSettings.createDefault()
        }
    }

    /**
     * Passing null to putString removes the key, and getUserId then returns the placeholder.
     */
    fun saveUserId(userId: String?) {
        prefs.edit().putString(userIdKey, userId).apply()
    }

    fun getUserId(): String {
        val id = prefs.getString(userIdKey, "")
        // A missing, empty or blank id gives the fixed "UNIQ_UNDEFINED".
        return if (id.isNullOrBlank()) "UNIQ_UNDEFINED"
        else id
    }

    fun setActive(value: Boolean) {
        prefs.edit().putBoolean(activeKey, value).apply()
    }

    fun isActive(): Boolean {
        // Stays false until setActive(true) is called.
        return prefs.getBoolean(activeKey, false)
    }

    companion object {
        private val settingKey: String = "logger_setting"
        private val userIdKey: String = "logger_user_id"
        private val activeKey: String = "logger_active"
    }
}
