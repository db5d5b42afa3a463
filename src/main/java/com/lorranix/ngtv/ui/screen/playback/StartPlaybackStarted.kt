/*
 * No-argument callback whose empty body makes invoking it do nothing.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object StartPlaybackStarted : () -> Unit {
    override fun invoke() {
    }
}
