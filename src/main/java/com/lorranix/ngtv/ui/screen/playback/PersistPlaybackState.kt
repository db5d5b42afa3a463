/*
 * Data holder for a playback timestamp that defaults to zero.
 */
package com.lorranix.ngtv.ui.screen.playback

data class PersistPlaybackState(
    private val playbackTimestamp: Long = 0,
)
