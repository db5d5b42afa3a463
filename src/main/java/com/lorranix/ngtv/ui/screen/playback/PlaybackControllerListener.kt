/*
 * Playback event callbacks in which finish and stop default to empty bodies, while start and error
 * callbacks must be implemented and errors carry the failing program or channel.
 */
package com.lorranix.ngtv.ui.screen.playback

import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program

interface PlaybackControllerListener {
    fun onPlaybackFinished() {}
    fun onPlaybackStopped() {}
    fun onProgramStarted()
    fun onChannelStarted()
    fun onProgramError(program: Program, error: Exception)
    fun onChannelError(channel: ChannelItem, error: Exception)
}
