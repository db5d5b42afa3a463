/*
 * Handles a Throwable by hiding the activity's QR screen and printing its stack trace.
 */
package com.lorranix.ngtv.ui.main

import android.view.View

class LoadErrorConsumer(private val activity: PlaybackActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.qrScreenView.visibility = View.GONE
        error.printStackTrace(System.err)
    }
}
