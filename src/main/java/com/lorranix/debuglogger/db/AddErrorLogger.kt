/*
 * Logs a failed event insert at debug level under the LoggerManager tag.
 */
package com.lorranix.debuglogger.db

import android.util.Log

internal object AddErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("LoggerManager", "error insert  $error")
    }
}
