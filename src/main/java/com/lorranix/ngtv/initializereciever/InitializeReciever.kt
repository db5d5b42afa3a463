package com.lorranix.ngtv.initializereciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InitializeReciever : BroadcastReceiver() {
    /**
     * Any received intent is ignored, since the handler has no body.
     */
    override fun onReceive(context: Context, intent: Intent) {
    }

}
