/*
 * Consumes an error by printing its stack trace to standard error.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object AttachVideoViewPrintError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
