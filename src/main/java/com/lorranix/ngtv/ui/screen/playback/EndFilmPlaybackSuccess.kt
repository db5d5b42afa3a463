/*
 * Success consumer for a Unit result whose body takes no action.
 */
package com.lorranix.ngtv.ui.screen.playback

internal object EndFilmPlaybackSuccess : (Unit) -> Unit {
    override fun invoke(result: Unit) {
    }
}
