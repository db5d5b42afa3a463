/*
 * Tracks the activity currently in the foreground through a weak reference, fed by
 * MonitorLifecycleCallback, an inner subclass of ActivityLifecycleManager.Callbacks. Resume and
 * start events replace the tracked activity; pause, stop and destroy events clear it only when
 * they come from that same instance. Each event is also logged.
 */
package com.lorranix.common.android

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

class ActivityLifecycleMonitor {
    /**
     * Weak so that tracking does not by itself keep a finished activity from being collected; null
     * means no activity is tracked.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private fun resetCurrentActivityIfSame(activity: Activity) {
        Log.i(TAG, "resetCurrentActivityIfSame: ${activity.javaClass.simpleName}")
        // Compares instances: only pausing or stopping the tracked instance itself
        // clears the tracked one.
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    private fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        Log.i(TAG, "setCurrentActivity: ${activity.javaClass.simpleName} $activity")
    }

    /**
     * Inner class, so every callback writes to the enclosing monitor's state.
     */
    inner class MonitorLifecycleCallback : ActivityLifecycleManager.Callbacks() {

        override fun onResumed(activity: Activity) {
            Log.e(TAG, "onResumed : ${activity.javaClass.simpleName}")
            setCurrentActivity(activity)
        }

        override fun onPaused(activity: Activity) {
            Log.e(TAG, "onPaused : ${activity.javaClass.simpleName}")
            resetCurrentActivityIfSame(activity)
        }

        /**
         * Start also sets the activity, so it is tracked before it is resumed.
         */
        override fun onStarted(activity: Activity) {
            Log.e(TAG, "onStarted : ${activity.javaClass.simpleName}")
            setCurrentActivity(activity)
        }

        override fun onStopped(activity: Activity) {
            Log.e(TAG, "onStopped : ${activity.javaClass.simpleName}")
            resetCurrentActivityIfSame(activity)
        }

        override fun onDestroyed(activity: Activity) {
            Log.e(TAG, "onDestroyed : ${activity.javaClass.simpleName}")
            resetCurrentActivityIfSame(activity)
        }
    }

    companion object {
        private const val TAG = "LifecycleMonitor"
    }
}
