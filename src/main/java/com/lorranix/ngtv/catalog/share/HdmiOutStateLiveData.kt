/*
 * Exposes whether HDMI output is plugged as LiveData, listening for HDMI broadcasts only while the
 * LiveData has active observers. onActive registers the receiver and onInactive unregisters it, so
 * the two calls stay paired. The receiver turns a broadcast's "state" extra into a posted value,
 * and postValue logs every value it posts.
 */
package com.lorranix.ngtv.catalog.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import edu.mit.mobile.android.appupdater.mylogger.Log

class HdmiOutStateLiveData(private val context: Context) : LiveData<Boolean>() {
    companion object {
        val plugAction: String = "android.intent.action.HDMI_PLUG"
        val pluggedAction: String = "android.intent.action.HDMI_PLUGGED"
        val audioPlugAction: String = "android.media.action.HDMI_AUDIO_PLUG"
    }

    private val hdmiStateReceiver by lazy { HdmiStateReceiver() }
    private val intentFilter by lazy {
        IntentFilter().apply {
            addAction(pluggedAction)
            addAction(plugAction)
            addAction(audioPlugAction)
        }
    }

    private fun registerReceiver() {
        // Exported, so broadcasts sent by the system or by other apps reach the receiver.
        ContextCompat.registerReceiver(context, hdmiStateReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        Log.debug(HdmiOutStateLiveData::class.java.simpleName, "registerReceiver()")
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(hdmiStateReceiver)
        Log.debug(HdmiOutStateLiveData::class.java.simpleName, "unRegisterReceiver()")
    }

    override fun onActive() {
        super.onActive()
        registerReceiver()
    }

    override fun onInactive() {
        super.onInactive()
        unregisterReceiver()
    }

    override fun postValue(newHdmiState: Boolean?) {
        super.postValue(newHdmiState)
        Log.debug(HdmiOutStateLiveData::class.java.simpleName, "postValue(newHdmiState = $newHdmiState)")
    }

    inner class HdmiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only HDMI_PLUGGED updates the value; the other two filtered actions arrive but are
            // ignored. Missing extras or a missing "state" key yield false.
            if (intent?.action == pluggedAction) {
                val isHdmiPlugged = intent.extras?.getBoolean("state", false) ?: false
                postValue(isHdmiPlugged)
            }
        }
    }
}
