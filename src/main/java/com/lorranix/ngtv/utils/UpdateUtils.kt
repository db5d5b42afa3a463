/*
 * Reports two update flags. The first is true only when the internal-update feature is enabled and
 * the separate update package is absent; the second stays false while update support is off.
 */
package com.lorranix.ngtv.utils

import android.content.Context
import android.content.pm.PackageManager
import com.lorranix.ngtv.misc.features.Features

class UpdateUtils(private val context: Context) {

    private val isUpdateSupported: Boolean
        get() = false

    private fun isUpdateAppInstalled(): Boolean = try {
        // A missing package throws NameNotFoundException, which maps to false.
        context.packageManager.getPackageInfo("com.lorranix.ngupdate", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private val featureFlags: Array<Boolean?>
        get() = if (isUpdateSupported) {
            arrayOf(true, true)
        } else {
            arrayOf(Features.internalUpdateEnabled.isEnabled(context), false)
        }

    val updateStatus: Array<Boolean?>
        get() = arrayOf(featureFlags[0] == true && !isUpdateAppInstalled(), featureFlags[1])
}
