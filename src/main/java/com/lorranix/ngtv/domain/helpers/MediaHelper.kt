/*
 * Keeps one shared MediaSessionCompat and copies the current channel, program and play or pause
 * state into its metadata and playback state. setAppName must run before activateSession, because
 * the session is created with appName as its tag through `!!`. setChannel and setProgram only
 * update cached fields, and they push metadata only while the session's own controller reports
 * STATE_PLAYING. setPlaying pushes the playback state, using the position that setProgram last
 * computed.
 */
package com.lorranix.ngtv.domain.helpers

import android.app.Activity
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program

class MediaHelper private constructor() : MediaSessionCompat.Callback() {
    companion object {
        private var instance: MediaHelper? = null
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): MediaHelper {
            if (instance == null) instance = MediaHelper()
            return instance as MediaHelper
        }
    }

    private var mediaSession: MediaSessionCompat? = null

    private var programTitle: String? = null
    private var channelName: String? = null

    private var durationMs: Long = 0
    private var positionMs: Long = 0

    private var playbackState: Int = PlaybackStateCompat.STATE_NONE

    private var appName: String? = null
    private var artwork: Bitmap? = null

    /**
     * Offers only the play and pause actions and reports positionMs at speed 1f. The position is a
     * snapshot taken when setProgram last ran, not a live reading.
     */
    private fun buildPlaybackState(): PlaybackStateCompat {

        val builder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_PLAY
            )

        builder.setState(playbackState, positionMs, 1f)
        return builder.build()
    }

    private fun buildMetadata(): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()

        // Falls back from program title to channel name to app name. For example, a program with
        // an empty title leaves programTitle null, so the channel name is shown.
        val title = programTitle ?: channelName ?: appName

        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
        artwork?.let { builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it) }

        return builder.build()
    }

    /**
     * An existing session is reused. The callback, flags and active state are applied again on
     * every call.
     */
    fun activateSession(activity: Activity) {
        if (mediaSession == null)
            mediaSession = MediaSessionCompat(activity, appName!!)
        mediaSession?.apply {
            setCallback(this@MediaHelper)
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setActive(true)
        }
    }

    fun deactivateSession() {
        mediaSession?.apply {
            release()
            setActive(false)
            // Clearing the reference makes the next activateSession build a new session.
            this@MediaHelper.mediaSession = null
        }
    }

    fun setAppName(name: String?) {
        appName = name
    }

    fun setArtwork(bitmap: Bitmap?) {
        artwork = bitmap
    }

    fun setChannel(channelItem: ChannelItem?) {
        // A null or empty channel shows the app name instead.
        channelName =
            if (channelItem == null || channelItem.isEmptyChannel) appName else channelItem.name
        updateMetadataIfPlaying()
    }

    fun setProgram(program: Program?) {

        // Clearing the program pushes neither metadata nor playback state, so the session keeps
        // what it last showed until another update.
        if (program == null) {
            durationMs = 0
            positionMs = 0
            programTitle = null
        } else {
            val time = (program.startAt)
            val finish = (program.stopAt)
            // startAt and stopAt are scaled by 1000 into ms, so elapsed time is first divided by
            // 1000. Example: startAt 1000, stopAt 4600, real 1900 gives durationMs 3,600,000 and
            // positionMs 900,000.
            val real = SystemGapTime.getElapsedSinceGap() / 1000

            durationMs = (finish - time) * 1000
            positionMs = (real - time) * 1000

            programTitle = if (program.title.isEmpty()) null else program.title
            // Re-sends the playback state so the new position reaches the session while it is
            // playing.
            if (playbackState == PlaybackStateCompat.STATE_PLAYING) setPlaying(true)
            updateMetadataIfPlaying()
        }
    }

    fun updateMetadataIfPlaying() {
        // Reads the state from the session controller rather than from playbackState, so metadata
        // is pushed only after a STATE_PLAYING state has reached the session.
        val isPlaying =
            mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        if (isPlaying) {
            mediaSession?.setMetadata(buildMetadata())
        }
    }

    fun setPlaying(isPlaying: Boolean) {
        playbackState =
            if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        mediaSession?.setPlaybackState(buildPlaybackState())
    }
}
