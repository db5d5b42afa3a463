/*
 * Error consumer with an empty body, so failures passed here have no effect.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object LoadNextProgramForFastChannelOnError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
