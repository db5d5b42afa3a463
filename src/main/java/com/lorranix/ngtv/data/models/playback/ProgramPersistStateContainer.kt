/*
 * Pairs an optional playback state with an optional pause flag.
 */
package com.lorranix.ngtv.data.models.playback

data class ProgramPersistStateContainer(
    val persistState: PlaybackPersistState? = null,
    val pause: Boolean? = null
)
