/*
 * Gathers app, build and session details into three kinds of strings: a user-agent line, a Base64
 * device-info blob and the stored unique device ID. getUserAgent joins the platform agent,
 * getAppInfo and the upper-cased serial.
 */
package com.lorranix.omegatv.auth.misc

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.domain.internal.DeviceInfo
import com.lorranix.omegatv.auth.domain.model.TVSession
import java.io.UnsupportedEncodingException
import java.util.Locale

class UserAgentProvider(private val context: Context, private val appStorage: AppStorage) {
    fun getDeviceType() = "android_box"

    private fun getAppName(): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // Prefers a hard-coded label; otherwise resolves the label string resource.
        return applicationInfo.nonLocalizedLabel?.toString() ?: context.getString(stringId)
    }

    private fun getAppVersionName(): String {
        val packageName: String = context.packageName
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            "${packageInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package falls back to "?" here and to -1 in getVersionCode.
            e.printStackTrace()
            "?"
        }
    }


    fun getAppInfo(): String {
        val appName = getAppName()
        val appVersion = getAppVersionName()

        // Leading and trailing spaces keep it apart from its neighbours in getUserAgent, e.g. "
        // app/X version/12 versionName/1.2 (Linux;Android 11) ".
        return " app/$appName version/${getVersionCode()} versionName/${appVersion} (Linux;Android ${Build.VERSION.RELEASE}) "
    }

    fun getDeviceModel() = Build.MODEL
    fun getVersionCode(): Int {
        val packageName: String = context.packageName
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    fun getDeviceInfoBase64(): String {
        val gson = Gson()
        try {
            val deviceInfo = gson.toJson(DeviceInfo.create())
            val byteArray = deviceInfo.toByteArray(charset("UTF-8"))
            // NO_WRAP keeps the encoded JSON on one line; an encoding failure makes the method
            // return an empty string.
            return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getUniqDevice(): String {
        val tvSessionJson = appStorage.getString(AppStorage.tvSession)
        // A missing session string, JSON that parses to null, or a session without uniqDevice all
        // give "UNIQ_UNSPECIFIED".
        return Gson().fromJson(tvSessionJson, TVSession::class.java)?.let {
            it.uniqDevice ?: "UNIQ_UNSPECIFIED"
        } ?: "UNIQ_UNSPECIFIED"
    }

    fun getSerialUpper() = Build.SERIAL.uppercase(Locale.getDefault())

    fun getUserAgent(): String {
        // Platform agent, then the self-padded app info, one space, then the upper-cased serial.
        return System.getProperty("http.agent") + getAppInfo() + " " + getSerialUpper()
    }

}
