/*
 * Supplies a fixed set of labels: a user id from LoggerStorage, the device model, the app package
 * name and the app version name. The map is built on the first getLabels call and reused
 * afterwards, so later changes to these values are not seen.
 */
package com.lorranix.debuglogger.data

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.lorranix.debuglogger.db.LoggerStorage

interface LabelHelper {
     fun getLabels(): Map<String, String>


    class LabelHelperImpl(
        val storage: LoggerStorage,
        val application: Application
    ) : LabelHelper {

        val levelDeviceMap: Map<String, String> by lazy {
            mapOf(
                "uniq" to storage.getUserId(),
                "device" to Build.MODEL,
                "package" to application.packageName,
                "version" to versionOf()
            )
        }

        override fun getLabels(): Map<String, String> {
            return levelDeviceMap
        }

        // Looks up the app's own package and falls back to "?" when the package manager cannot
        // find it.
        private fun versionOf() = kotlin.run {
            var version: String
            val packageName = application.packageName
            try {
                val packageInfo = application.packageManager.getPackageInfo(packageName, 0)
                version = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                version = "?"
            }
            version
        }
    }
}
