/*
 * Prints the stack trace of a failed time stamp write from updateTimeStamp.
 */
package com.lorranix.debuglogger.db

internal object TimeStampErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
