package com.lorranix.ngtv.initializereciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner

class InitializeReciever : BroadcastReceiver() {
    /**
     * The launcher asks for the home-screen channels (INITIALIZE_PROGRAMS): start their set-up.
     */
    override fun onReceive(context: Context, intent: Intent) {
        RecommendedProgramsUpdater.start(context.applicationContext, ProcessLifecycleOwner.get())
    }

}
