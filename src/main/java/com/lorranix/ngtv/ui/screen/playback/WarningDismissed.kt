/*
 * Dismissal callback with an empty body, so calling it changes no state.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object WarningDismissed : () -> Unit {
    override fun invoke() {
    }
}
