/*
 * Keeps a weak reference to the activity that most recently started or resumed, fed by callbacks
 * registered with an ActivityLifecycleManager at construction. Start and resume overwrite the
 * slot. Pause, stop and destroy clear it only when the event's activity is the same instance as
 * the one held. hasCurrentActivity reads the slot, and destroy also hands the activity to
 * AppUtil.clearInputMethodLeak.
 */
package com.lorranix.ngtv.misc

import android.app.Activity
import android.content.Context
import android.util.Log
import com.lorranix.ngtv.utils.AppUtil
import java.lang.ref.WeakReference

class ActivityLifecycleMonitor
//-------------------------------------------------------------------------------------------------
constructor(private val context: Context) {
    private val lifecycleManager: ActivityLifecycleManager
    // The weak reference keeps the monitor from holding a finished activity in memory, and null
    // means no activity has been recorded or the last one was cleared.
    private var currentActivity: WeakReference<Activity>? = null

    init {
        lifecycleManager = ActivityLifecycleManager(context)
        // Registration happens here, so events only reach the monitor once this instance exists.
        lifecycleManager.registerCallbacks(MonitorLifecycleCallback())
    }

    //-------------------------------------------------------------------------------------------------
    fun hasCurrentActivity(): Boolean {
        // Returns false both when the slot is empty and when the held activity has already been
        // garbage-collected.
        return currentActivity?.get() != null
    }

    //-------------------------------------------------------------------------------------------------
    private fun resetCurrentActivityIfSame(activity: Activity) {
        android.util.Log.i("LifecycleMonitor", "resetCurrentActivityIfSame: ${activity::class.java.simpleName}")

        val ref = currentActivity
        val act = ref?.get()

        val cls = act?.let { act::class.java }

        // Matching is by instance, not by class, so only pausing, stopping or destroying the
        // current activity itself clears the slot.
        if (act === activity) {
            currentActivity = null
        }
    }

    //-------------------------------------------------------------------------------------------------
    private fun setCurrentActivity(activity: Activity) {
        // Overwrites unconditionally, so the latest start or resume wins. For example, if A
        // resumes and then B starts, the slot holds B, and A's later pause leaves B in place.
        currentActivity = WeakReference(activity)

        android.util.Log.i("LifecycleMonitor", "setCurrentActivity: ${activity::class.java.simpleName} $activity")
    }

    //-------------------------------------------------------------------------------------------------
    inner class MonitorLifecycleCallback : ActivityLifecycleManager.Callbacks() {
        //-------------------------------------------------------------------------------------------------
        override fun onActivityStarted2(activity: Activity) {
            setCurrentActivity(activity)
        }

        //-------------------------------------------------------------------------------------------------
        override fun onActivityResumed2(activity: Activity) {
            // Setting again on resume restores the slot after a pause of the same activity cleared
            // it.
            setCurrentActivity(activity)
        }

        //-------------------------------------------------------------------------------------------------
        override fun onActivityPaused2(activity: Activity) {
            resetCurrentActivityIfSame(activity)
        }

        //-------------------------------------------------------------------------------------------------
        override fun onActivityStopped2(activity: Activity) {
            resetCurrentActivityIfSame(activity)
        }

        //-------------------------------------------------------------------------------------------------
        override fun onActivityDestroyed2(activity: Activity) {
            resetCurrentActivityIfSame(activity)
            // Runs after the slot is cleared, so the monitor no longer refers to the destroyed
            // activity by then.
            AppUtil.clearInputMethodLeak(activity)
        }
    }

    companion object {
    }
}
