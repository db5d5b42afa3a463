/*
 * Extends the media3 EventLogger to keep the latest audio and video input formats and bandwidth
 * estimate for reading, and to detect rebuffering while playing. Each player state callback
 * compares the new state with the previous one held in playbackState. A drop from READY to
 * BUFFERING with playWhenReady starts bufferingTimer and notifies the listener, if one is set. The
 * next READY with playWhenReady stops the timer and reports the duration. Debug output through
 * logd is suppressed.
 */
package com.lorranix.ngtv.ui.screen.debugview

import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import com.lorranix.common.utils.DurationTimer
import com.lorranix.ngtv.ui.screen.video.OnBufferingStateListener

@OptIn
class ExoEventLogger(trackSelector: MappingTrackSelector?, tag: String) : EventLogger(trackSelector, tag) {

    var videoFormat: Format? = null
        private set
    var audioFormat: Format? = null
        private set

    private var buffering = false
    private var bufferingListener: OnBufferingStateListener? = null

    /**
     * Holds 1000 until the first onBandwidthEstimate replaces it with the player's estimate.
     */
    var bitrateEstimate: Long = 1000L
        private set
    private var playbackState = Player.STATE_IDLE
    private val bufferingTimer = DurationTimer()
    private val loadTimer = DurationTimer()

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        audioFormat = format
        super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation)
    }

    /**
     * Silencing logd drops the base class's debug lines and the one in onBandwidthEstimate; the
     * Log.e calls below still print.
     */
    override fun logd(msg: String) {
        // do nothing
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        logd("onBandwidthEstimate [ totalLoadTimeMs = $totalLoadTimeMs , totalBytesLoaded=$totalBytesLoaded, bitrateEstimate=$bitrateEstimate ]")
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, state: Int) {
        super.onPlayerStateChanged(eventTime, playWhenReady, state)
        // Only READY to BUFFERING while playing counts as a stall; the first IDLE to BUFFERING is
        // ignored because the previous state was not READY.
        if (state == Player.STATE_BUFFERING && playbackState == Player.STATE_READY && playWhenReady) {
            Log.e("ExoEventLogger", "startBuffering")
            buffering = true
            bufferingTimer.start()
            bufferingListener?.onBufferingStarted()
        }
        // If playWhenReady is false when READY arrives, buffering stays true and the timer keeps
        // running until a later READY with playWhenReady.
        if (state == Player.STATE_READY && playWhenReady && buffering) {
            buffering = false
            val dur = bufferingTimer.stop()
            bufferingListener?.onBufferingFinished(dur)
            Log.e("ExoEventLogger", "endBuffering : $dur")
        }
        // Updated last so both checks above compare against the state before this event.
        playbackState = state
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        videoFormat = format
        super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
    }
}
