/*
 * Static helpers that classify the device and read platform state: device type, model filtering,
 * key codes, API-level checks and a package lookup that picks the right API per version. The model
 * check runs once, from Build.MODEL, when the object is first used. getDeviceType runs the TV,
 * remote-control and screen-size checks in a fixed order and returns the first match.
 */
package com.lorranix.common.utils

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import com.lorranix.common.device.DeviceType

object AndroidUtil {

    private val modelAllowed: Boolean


    /**
     * Build.MODEL must equal a listed string exactly, case included; any other model string is
     * allowed.
     */
    init {
        val notAllowedModels = HashSet<String>()
        notAllowedModels.add("HTC One V")
        notAllowedModels.add("HTC One X")
        notAllowedModels.add("HTC One S")
        notAllowedModels.add("HTC One XL")
        notAllowedModels.add("NG3128HD")
        notAllowedModels.add("ngtvX2")


        modelAllowed = !notAllowedModels.contains(Build.MODEL)
    }

    @JvmStatic
    fun finishActivity(activity: Activity) {
        activity.finish()
    }

    @JvmStatic
    fun getDeviceType(context: Context): DeviceType {
        // Order matters because isRemoteControlDevice also accepts every television-mode device. A
        // television-mode device without the leanback feature, or with the excluded manufacturer,
        // falls through to STB.
        return when {
            isAndroidTv(context) -> DeviceType.AndroidTv
            isRemoteControlDevice(context) -> DeviceType.STB
            isLargeScreen(context) -> DeviceType.Tablet
            else -> DeviceType.Mobile
        }
    }

    @JvmStatic
    fun isAlwaysSupported() = true

    @JvmStatic
    fun isAndroidTv(context: Context): Boolean {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // All four conditions must hold, so television UI mode alone does not give the AndroidTv
        // result.
        if (uiModeManager != null &&
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) &&
            Build.MANUFACTURER != "LGE"
        ) {
                return true
            }
        return false
    }

    @JvmStatic
    fun isBackKey(keyCode: Int) = (keyCode == KeyEvent.KEYCODE_BACK
            || keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BUTTON_B)

    @JvmStatic
    fun isAlwaysAllowed(): Boolean {
        return true
    }

    @JvmStatic
    fun isModelAllowed() = modelAllowed

    @JvmStatic
    fun isAtLeastMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isAtLeastNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun isConfirmKey(keyCode: Int) = (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
            || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A)

    @JvmStatic
    fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isRemoteControlDevice(context: Context): Boolean {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return when {
            uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> true
            // A device outside television mode still counts when its configuration reports
            // directional-pad navigation.
            context.resources.configuration.navigation == Configuration.NAVIGATION_DPAD -> true
            else -> false
        }
    }

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean {
        // Masking keeps only the size bits. LARGE and XLARGE both pass because XLARGE has the
        // higher value; SMALL, NORMAL and UNDEFINED do not.
        val layoutMask =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return layoutMask >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * This is a member extension, so callers must be in AndroidUtil's scope, for example
     * with(AndroidUtil). From API 33 the int flags are wrapped in PackageInfoFlags; earlier
     * versions use the deprecated int overload.
     */
    @Suppress("DEPRECATION")
    fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int = 0
    ): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else getPackageInfo(packageName, flags)
}
