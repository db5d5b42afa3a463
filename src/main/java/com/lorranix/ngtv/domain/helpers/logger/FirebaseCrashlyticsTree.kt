/*
 * Forwards Timber log calls to Crashlytics. Verbose and info entries are dropped and debug entries
 * become breadcrumb lines. Every other priority sets priority, tag and message as custom keys and
 * records a non-fatal, using the given throwable or a new Exception built from the message.
 */
package com.lorranix.ngtv.domain.helpers.logger

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class FirebaseCrashlyticsTree : Timber.Tree() {

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        when (priority) {
            Log.VERBOSE, Log.INFO -> return
            // Debug messages only go to the breadcrumb log; everything above INFO is recorded as a non-fatal
            Log.DEBUG -> crashlytics.log("$tag : $message")
            else -> {
                crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
                // A null tag is replaced, so the tag key is always overwritten and never keeps the
                // previous entry's value.
                crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "EmptyTAG")
                crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
                if (t == null) {
                    crashlytics.recordException(Exception(message))
                } else {
                    crashlytics.recordException(t)
                }
            }
        }
    }
}
