/*
 * Builds one DeviceConfig for the current device on the first read of deviceConfig. The lazy value
 * is then reused, so a locale or display change afterwards is not reflected.
 */
package com.lorranix.common.device

import android.content.Context
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.common.utils.ScreenUtil
import java.util.Locale

class DeviceConfigHolder(context: Context) {

    val deviceConfig: DeviceConfig by lazy {
        val type = AndroidUtil.getDeviceType(context)
        val screenUtil = ScreenUtil
        val realWidth = screenUtil.getRealScreenWidth(context)
        val realHeight = screenUtil.getRealScreenHeight(context)

        // Picks the first resolution whose width and height both equal the measured real size. A
        // size that matches no entry falls back to FULL_HD.
        val resolution: ScreenResolution? = ScreenResolution.values().firstOrNull { screenResolution ->
            realWidth == screenResolution.width && realHeight == screenResolution.height
        }

        DeviceConfig(
                type,
                resolution ?: ScreenResolution.FULL_HD,
                Locale.getDefault().language,
                AndroidUtil.isModelAllowed()
        )
    }
}
