/*
 * Wraps the userApprove callback as a function object that calls it.
 */
package com.lorranix.ngtv.ui.screen.playback

internal class ApproveWarning(private val userApprove: () -> Unit) : () -> Unit {
    override fun invoke() {
        userApprove()
    }
}
