/*
 * Locks parental control when an HDMI cable is unplugged on Android TV or set-top-box devices.
 * Other actions, plug-in events and other device types are ignored.
 */
package com.lorranix.ngtv.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorranix.common.device.DeviceType
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.ParentalControl
import javax.inject.Inject

class HdmiReceiver : BroadcastReceiver() {

    @Inject
    lateinit var parentalControlManager: ParentalControl.ParentalControlManager

    val hdmiAction: String = "android.intent.action.HDMI_PLUGGED"

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.inject(this)
        val intentAction = intent.action
        if (hdmiAction == intentAction) {
            // The default of false means a broadcast without the state extra counts as a
            // disconnect.
            val isConnected = intent.getBooleanExtra("state", false)
            if (!isConnected) {
                val deviceType = AndroidUtil.getDeviceType(context)
                // Phones and tablets are excluded, since only these two device types are locked.
                if (deviceType == DeviceType.AndroidTv || deviceType == DeviceType.STB) {
                    parentalControlManager.lock()
                }
            }
        }
    }
}
