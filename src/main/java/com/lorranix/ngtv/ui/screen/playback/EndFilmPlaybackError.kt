/*
 * Error consumer with an empty body, so received errors cause no action.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object EndFilmPlaybackError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
