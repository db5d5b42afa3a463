/*
 * Broadcast receiver that reopens the app at the auth screen when a broadcast arrives, provided
 * the user enabled start-after-boot and the device is not Android TV. It gets its dependencies
 * from the App's Dagger component on each receive. It also acts as a LifecycleOwner whose registry
 * is created in onReceive and left in CREATED. The intent's action is not checked, so any
 * broadcast routed here triggers the same logic.
 */
package com.lorranix.ngtv.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor
import com.lorranix.ngtv.ui.auth.AuthActivity
import javax.inject.Inject

class BootReceiver : BroadcastReceiver(), LifecycleOwner {

    @Inject
    lateinit var sharedPrefManager: PreferencesContract.SettingsPreferences

    @Inject
    lateinit var activityLifecycleMonitor: ActivityLifecycleMonitor

    /**
     * Assigned only in onReceive; reading lifecycle before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleRegistry: LifecycleRegistry

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.inject(this)
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (sharedPrefManager.isStartAfterBootEnabled() && !AndroidUtil.isAndroidTv(context)) {
            LoggerHelper
                .newBuilder()
                .setCategory("BOOT_RECEIVER")
                .setAction("START_APP")
                .log()
            // Skips the launch when an activity is already tracked, so a running UI is not stacked
            // with a second auth screen.
            if (!activityLifecycleMonitor.hasCurrentActivity()) {
                val openAuthActivityIntent = Intent(context, AuthActivity::class.java)
                // Required because the activity is started from a receiver context rather than
                // from an activity.
                openAuthActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(openAuthActivityIntent)
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
