/*
 * Prints the stack trace of a failed event insert to standard error.
 */
package com.lorranix.debuglogger.db

internal object AddErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
