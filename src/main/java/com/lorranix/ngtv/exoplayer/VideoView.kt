/*
 * Wraps a Media3 ExoPlayer in a FrameLayout that plays HLS streams and turns the player's
 * callbacks into this view's own listener interfaces. A caller hands over a VideoData through
 * setVideoUri, which builds a MediaItem, applies its offset and prepares the player. The player is
 * built with shared collaborators: the custom track selector, the analytics collector, the
 * bandwidth meter and an HLS source factory whose HTTP requests carry the configured headers.
 * Playback state changes are encoded and pushed into a StateStore, and sequences of those codes
 * are matched to report seek completion, buffering start and end, and the end of an item.
 */
package com.lorranix.ngtv.exoplayer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import com.lorranix.ngtv.exoplayer.CustomTrackSelector.TrackSelectorAudioListener
import com.lorranix.ngtv.exoplayer.CustomTrackSelector.TrackSelectorVideoListener
import com.lorranix.ngtv.exoplayer.databinding.LayoutExoPlayerBinding
import com.lorranix.ngtv.exoplayer.listeners.MediaItemChangeListener
import com.lorranix.ngtv.exoplayer.listeners.OnBufferUpdateListener
import com.lorranix.ngtv.exoplayer.listeners.OnCompletionListener
import com.lorranix.ngtv.exoplayer.listeners.OnEndMediaListener
import com.lorranix.ngtv.exoplayer.listeners.OnErrorListener
import com.lorranix.ngtv.exoplayer.listeners.OnExceedsCapabilitiesVideoCallback
import com.lorranix.ngtv.exoplayer.listeners.OnPreparedListener
import com.lorranix.ngtv.exoplayer.listeners.OnSeekCompletionListener
import com.lorranix.ngtv.exoplayer.listeners.TimelineChangeListener
import com.lorranix.ngtv.exoplayer.util.DurationTimer
import com.lorranix.ngtv.exoplayer.util.Repeater
import com.lorranix.ngtv.exoplayer.util.StateStore
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max

// encoded player states kept in StateStore
private const val STATE_PREPARED = 1
private const val STATE_RESUME = 2
private const val STATE_PLAYING = 3
private const val STATE_ENDED = 4
private const val STATE_TWITCHING = 100

/**
 * Tolerance for the end-of-media check: the position must lie within 2000 ms of the duration, in
 * either direction, for the item to count as ended.
 */
private const val VIDEO_EXPECTED_DURATION_INACCURACY_MILLIS = 2000L

/**
 * The view registers itself as the player's Player.Listener in init, so every callback override
 * below runs for the single ExoPlayer the view owns.
 */
@UnstableApi
class VideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Player.Listener {

    /**
     * Selects how VideoData.offsetMs is applied: LIVE turns it into a target live offset on the
     * MediaItem, and DEFAULT seeks to it after prepare.
     */
    enum class TypeOffset { DEFAULT, LIVE }

    private val audioCapabilities: AudioCapabilities by lazy { AudioCapabilities.getCapabilities(context) }

    /**
     * Inflating with attachToParent set to true adds the layout to this view the first time the
     * binding is accessed, which happens in init when the player is attached to playerView.
     */
    private val binding: LayoutExoPlayerBinding by lazy {
        LayoutExoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var exoPlayer: ExoPlayer

    private val bandwidthMeter by lazy { DefaultBandwidthMeter.Builder(context).build() }

    private val analyticsCollector by lazy { DefaultAnalyticsCollector(Clock.DEFAULT) }

    private val adaptiveTrackSelectionFactory by lazy { AdaptiveTrackSelection.Factory() }

    private val trackSelector: CustomTrackSelector by lazy {
        CustomTrackSelector(context, adaptiveTrackSelectionFactory)
    }

    private val playlistTrackerFactory: HlsPlaylistTracker.Factory by lazy { DefaultHlsPlaylistTracker.FACTORY }

    /**
     * This map is read once, when dataSourceFactory is first created, and setRequestHeaders later
     * refills it.
     */
    private val requestHeaders = mutableMapOf<String, String>()

    private val userAgent = "AndroidExoplayer"

    /**
     * Every HTTP request made for playlists and segments goes through this factory, with the fixed
     * user agent, the default request headers and redirects allowed between http and https.
     */
    private val dataSourceFactory: HttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory().apply {
            setUserAgent(userAgent)
            setDefaultRequestProperties(requestHeaders)
            setAllowCrossProtocolRedirects(true)
        }
    }

    private val mediaSourceFactory: HlsMediaSource.Factory by lazy {
        HlsMediaSource.Factory(dataSourceFactory).setPlaylistTrackerFactory(playlistTrackerFactory)
    }

    /**
     * Set only from VideoData in setVideoUri and cleared when the user approves. While it is
     * false, checkVideoCapabilities does nothing.
     */
    private var capabilityExceeded = false

    private val stateStore by lazy { StateStore() }

    /**
     * Once started, it reports the player's buffered percentage to onBufferUpdateListener every
     * 1000 ms. onPlaybackStateChanged starts it on the playing state and stops it on the prepared
     * and ended states.
     */
    private val bufferRepeater: Repeater by lazy {
        Repeater().apply {
            intervalMs = 1000
            callback = {
                onBufferUpdateListener?.onBufferPercentUpdate(exoPlayer.bufferedPercentage)
            }
        }
    }

    /**
     * Measures how long a buffering stall lasts. It is started when buffering begins, and the
     * value returned by stop() is passed to onBufferedPositionUpdate when buffering is done.
     */
    private val bufferDurationTime: DurationTimer by lazy { DurationTimer() }


    init {
        // In the layout editor no player is built, so a preview can render without media
        // components.
        if (!isInEditMode) {
            exoPlayer = ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setAnalyticsCollector(analyticsCollector)
                .setBandwidthMeter(bandwidthMeter)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
                .also {
                    binding.playerView.player = it
                    it.addListener(this)
                    // The track selector is registered as an analytics listener as well as the
                    // player's track selector, so it receives the collector's playback events.
                    analyticsCollector.addListener(trackSelector)
                    analyticsCollector.addListener(object : AnalyticsListener {
                        override fun onLoadError(
                            eventTime: AnalyticsListener.EventTime,
                            loadEventInfo: LoadEventInfo,
                            mediaLoadData: MediaLoadData,
                            error: IOException,
                            wasCanceled: Boolean
                        ) {
                            // load errors are ignored here
                        }
                    })
                }
        }
        // Registered even in edit mode. It is called back by the track selector with the chosen
        // video format and every video track, each paired with an integer tag.
        trackSelector.setVideoFormatChangeListener(::checkVideoCapabilities)
    }

    /**
     * Counts the video tracks by their integer tag. Example: with 4 tracks, 2 tagged 4 and 1
     * tagged 3, the checks 2 <= 4/2 and 1 > 0 both hold, so when the flag is set playback stops
     * and the callback is asked. Approving clears the flag so the check does not fire again for
     * this item, then prepares again. Cancelling empties the playlist.
     */
    private fun checkVideoCapabilities(format: Format?, allVideoTracks: ArrayList<Pair<Int, Format>>) {
        val allCount = allVideoTracks.size
        val primaryFormatsCount = allVideoTracks.count { it.first == 4 }
        val matchedFormatsCount = allVideoTracks.count { it.first == 3 }
        if (capabilityExceeded
            && primaryFormatsCount <= allCount / 2 // at most half of the video tracks are fully supported
            && matchedFormatsCount > 0 // at least one track exceeds the device capabilities
        ) {
            exoPlayer.stop()
            onExceedsCapabilitiesFormatsCallback?.onExceedsCapabilitiesVideo(
                userApprove = { // continue playback without changing anything
                    capabilityExceeded = false
                    exoPlayer.playWhenReady = true
                    exoPlayer.prepare()
                },
                userCancel = { // clear all media items in player.
                    exoPlayer.clearMediaItems()
                }
            )

        }
    }

    private val mediaCodecAudioRenderer: MediaCodecAudioRenderer?
        get() = findRenderer(C.TRACK_TYPE_AUDIO) as? MediaCodecAudioRenderer

    private val mediaCodecVideoRenderer: MediaCodecVideoRenderer?
        get() = findRenderer(C.TRACK_TYPE_VIDEO) as? MediaCodecVideoRenderer

    /**
     * Asks the platform audio capabilities whether AC-3 passthrough is supported.
     */
    fun supportsSurroundEncoding(): Boolean {
        return audioCapabilities.supportsEncoding(C.ENCODING_AC3)
    }

    /**
     * Scans the renderers in index order and returns the first whose track type matches. It
     * returns null when none matches or when a RuntimeException is thrown during the scan.
     */
    private fun findRenderer(type: Int): Renderer? {
        return try {
            (0 until exoPlayer.rendererCount)
                .asSequence()
                .map { exoPlayer.getRenderer(it) }
                .firstOrNull { it.trackType == type }
        } catch (ex: RuntimeException) {
            null
        }
    }

    /**
     * A null uri stops the player and empties it. Otherwise one MediaItem is built, carrying the
     * mediaId only if one is given, and the playlist is replaced with it.
     */
    private fun prepareMediaItem(uri: Uri?, offset: Long?, typeOffset: TypeOffset?, mediaId: String?) {
        if (uri == null) {
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
        } else {
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .also { mediaId?.let(it::setMediaId) }
                .build()

            offset?.let {
                // A null typeOffset is treated as LIVE. Example: offset 30000 asks the player to
                // keep playback 30 s behind the live edge, instead of seeking.
                when (typeOffset ?: TypeOffset.LIVE) {
                    TypeOffset.LIVE -> {
                        val liveConfiguration = MediaItem.LiveConfiguration.Builder()
                            .setTargetOffsetMs(offset).build()
                        val mi = mediaItem.buildUpon().setLiveConfiguration(liveConfiguration).build()
                        setAndPrepare(mi)
                    }
                    TypeOffset.DEFAULT -> {
                        setAndPrepare(mediaItem)
                        // The seek comes after prepare, so it targets the item that was just set.
                        exoPlayer.seekTo(offset)
                    }
                }
            } ?: run {
                setAndPrepare(mediaItem)
            }
        }

    }

    /**
     * Replaces whatever was queued with a single item and starts loading it. Playback begins only
     * if playWhenReady is already true.
     */
    private fun setAndPrepare(mediaItem: MediaItem) {
        exoPlayer.clearMediaItems()
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    /**
     * Removes the previous listener before adding the new one, so at most one listener set through
     * this property is registered with the collector at a time. Setting null only removes.
     */
    var analyticsListener: AnalyticsListener? = null
        set(value) {
            field?.let { analyticsCollector.removeListener(it) }
            value?.let { analyticsCollector.addListener(it) }
            field = value
        }

    val currentMediaItem get() = exoPlayer.currentMediaItem

    val currentMediaItemId get() = currentMediaItem?.mediaId

    val currentPosition: Long get() = exoPlayer.currentPosition

    val currentStateIsEnded: Boolean get() = exoPlayer.playbackState == Player.STATE_ENDED

    val duration: Long get() = exoPlayer.duration

    /**
     * Returns null while the player reports C.TIME_UNSET, for example before the timeline is
     * known.
     */
    val durationOrNull: Long? get() = if (exoPlayer.duration != C.TIME_UNSET) exoPlayer.duration else null

    /**
     * Returns the following playlist entry, using the player's nextMediaItemIndex, only when
     * hasNextMediaItem holds.
     */
    val nextMediaItem get() = if (hasNextMediaItem()) exoPlayer.getMediaItemAt(exoPlayer.nextMediaItemIndex) else null

    val nextMediaItemId get() = nextMediaItem?.mediaId

    var onBufferUpdateListener: OnBufferUpdateListener? = null

    var onCompletionListener: OnCompletionListener? = null

    var onEndMediaListener: OnEndMediaListener? = null

    var onErrorListener: OnErrorListener? = null

    /**
     * Called when the video of the current item exceeds device capabilities
     */
    var onExceedsCapabilitiesFormatsCallback: OnExceedsCapabilitiesVideoCallback? = null
        set(value) {
            field = value
        }

    /**
     * Called when playing and current media item in the exoplayer is changed
     */
    var onMediaItemChangeListener: MediaItemChangeListener? = null
        set(value) {
            field = value
        }

    /**
     * Called when playing an item and being able to play it
     */
    var onPreparedListener: OnPreparedListener? = null
        set(value) {
            field = value
        }

    var onSeekCompletionListener: OnSeekCompletionListener? = null

    var onTimelineChangeListener: TimelineChangeListener? = null

    val player get() = exoPlayer

    var trackSelectorAudioListener: TrackSelectorAudioListener? = null
        set(value) {
            trackSelector.setAudioListener(value)
            field = value
        }
    var trackSelectorVideoListener: TrackSelectorVideoListener? = null
        set(value) {
            trackSelector.setVideoListener(value)
            field = value
        }

    /**
     * Inserts [videoData] right after the current media item and removes every other queued item,
     * so only the current item and the new one remain in the player.
     */
    fun updateQueueWindow(videoData: VideoData?) {
        // Example: the current index is 2 and the count is 5. The new item is added at 3, making
        // the count 6. oldItemsCount = 6 - 2 - 1 - 1 = 2, so index 4 is removed twice, dropping
        // the old items 3 and 4. The two leading items are then removed from index 0, leaving the
        // current item at 0 and the new item at 1.
        videoData ?: return
        val newMediaItem = videoData.toMediaItem() ?: return
        val queuePosition = exoPlayer.currentMediaItemIndex
        exoPlayer.addMediaItem(queuePosition + 1, newMediaItem)
        val oldItemsCount = exoPlayer.mediaItemCount - queuePosition - 1 - 1
        val itemsCount = max(0, oldItemsCount)
        repeat(itemsCount) {
            exoPlayer.removeMediaItem(queuePosition + 1 + 1)
        }
        // drop all items before the current one
        for (i in 0 until queuePosition) {
            exoPlayer.removeMediaItem(0)
        }
    }

    /**
     * Example: index 1 with 2 items gives 2 < 2, which is false. The last item has no next item.
     */
    fun hasNextMediaItem(): Boolean = (exoPlayer.currentMediaItemIndex + 1) < exoPlayer.mediaItemCount

    val isPlaying: Boolean get() = exoPlayer.isPlaying

    fun pausePlayback() {
        exoPlayer.pause()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // The duration and position are read at the moment of the transition and may still be
        // unknown, with durationOrNull returning null.
        onMediaItemChangeListener?.onMediaItemChanged(mediaItem?.mediaId, durationOrNull, currentPosition)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY)
            onPreparedListener?.onPrepared()

        // The code combines playWhenReady with the playback state. The listeners are notified only
        // when this code differs from the last one stored, so repeated identical states are
        // ignored.
        val state = stateStore.encodeState(exoPlayer.playWhenReady, playbackState)
        if (state != stateStore.latestState) {
            // remember state after transitions
            stateStore.pushState(exoPlayer.playWhenReady, playbackState)
            when (state) {
                STATE_PREPARED -> {
                    bufferRepeater.stop()
                }
                STATE_PLAYING -> {
                    bufferRepeater.start2()
                }
                STATE_ENDED -> {
                    bufferRepeater.stop()
                }
            }

            // transitions that mean a seek has completed
            val seekedToPosition = stateStore.matchesStates(
                intArrayOf(STATE_TWITCHING, STATE_RESUME, STATE_PLAYING),
                ignorePlayWhenReady = true
            ) or
                stateStore.matchesStates(
                    intArrayOf(STATE_RESUME, STATE_TWITCHING, STATE_PLAYING),
                    ignorePlayWhenReady = true
                ) or
                stateStore.matchesStates(
                    intArrayOf(STATE_TWITCHING, STATE_PLAYING, STATE_RESUME, STATE_PLAYING),
                    ignorePlayWhenReady = true
                )
            // buffering started and finished transitions
            val bufferingHasStarted = stateStore.matchesStates(intArrayOf(STATE_PLAYING, STATE_RESUME), false) ||
                stateStore.matchesStates(intArrayOf(STATE_PLAYING, STATE_TWITCHING, STATE_RESUME), false)
            val bufferingDone = stateStore.matchesStates(intArrayOf(STATE_RESUME, STATE_PLAYING), false) ||
                stateStore.matchesStates(intArrayOf(STATE_RESUME, STATE_TWITCHING, STATE_PLAYING), false)
            if (seekedToPosition) {
                onSeekCompletionListener?.onSeekCompleted()
            }
            // Buffering start notifies onBufferUpdateFinished and starts the timer. The timer is
            // not restarted while it is already running, so a stall that goes through several
            // states is timed from its first state.
            if (bufferingHasStarted) {
                onBufferUpdateListener?.onBufferUpdateFinished()
                if (!bufferDurationTime.hasStarted())
                    bufferDurationTime.start()
            }
            if (bufferingDone) {
                onBufferUpdateListener?.onBufferedPositionUpdate(bufferDurationTime.stop())
            }
            // playback reached the end of the media
            val endedWell = stateStore.matchesStates(intArrayOf(STATE_PLAYING, STATE_ENDED), false)
            // Example: with a duration of 60000, a position of 58500 differs by 1500, under 2000,
            // so onEndMediaItem fires when the playing-to-ended pattern matches. A position of
            // 57000 differs by 3000 and does not fire.
            val distanceFromEnd =
                abs(currentPosition - duration) < VIDEO_EXPECTED_DURATION_INACCURACY_MILLIS
            if (endedWell and distanceFromEnd) {
                onEndMediaListener?.onEndMediaItem(currentMediaItemId)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onErrorListener?.onError(error)
    }

    /**
     * Forwards only non-null errors. A null value means an earlier error was cleared.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        error?.let { onErrorListener?.onError(it) }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        // Nothing is reported while the duration is unknown, so the listener only ever receives a
        // real duration.
        durationOrNull?.let {
            onTimelineChangeListener?.onTimelineChanged(currentMediaItemId, it)
        }
    }

    /**
     * Rebuilds playback from the VideoData last given to setVideoUri. That call also resets
     * capabilityExceeded from the data, and playWhenReady is then set so playback starts once
     * prepared.
     */
    fun reloadVideo() {
        exoPlayer.clearMediaItems()
        setVideoUri(videoData)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    /**
     * Only acts when the player is idle or ended. In either case it goes back to 0 and prepares
     * again with playWhenReady set, so playback restarts without setting a new item.
     */
    fun replayIfEnded() {
        // Replay video if it's idle or ended.
        if (exoPlayer.playbackState == Player.STATE_IDLE || exoPlayer.playbackState == Player.STATE_ENDED) {
            seekToPosition(0)
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    fun seekToPosition(timeOffset: Long) {
        exoPlayer.seekTo(timeOffset)
    }

    /**
     * Resize mode setting.
     */
    fun setAspectRatio(aspect: AspectRatio) {
        // Maps each AspectRatio onto a PlayerView resize mode. Both horizontal kinds fix the
        // width, and both vertical kinds fix the height.
        val resizeMode = when (aspect) {
            AspectRatio.FIT -> RESIZE_MODE_FILL
            AspectRatio.HORIZONTAL,
            AspectRatio.ASPECT_RATIO_16_9 -> RESIZE_MODE_FIXED_WIDTH
            AspectRatio.VERTICAL, AspectRatio.ASPECT_RATIO_4_3 -> RESIZE_MODE_FIXED_HEIGHT
            AspectRatio.ORIGINAL -> RESIZE_MODE_FIT
        }
        binding.playerView.resizeMode = resizeMode
    }

    fun setPreferredAudioLanguage(lang: String?) {
        trackSelector.setPreferredAudioLanguage(lang)
    }

    fun setPreferredResolutionVideo(preferredResolution: Int?) {
        trackSelector.setMaxVideoHeight(preferredResolution ?: 0)
    }

    /**
     * The backing map is refilled and the new headers are also pushed to the existing factory, so
     * the next requests use them without rebuilding the player.
     */
    fun setRequestHeaders(headers: Map<String, String>) {
        requestHeaders.clear()
        requestHeaders.putAll(headers)
        dataSourceFactory.setDefaultRequestProperties(headers)
    }

    private var videoData: VideoData? = null

    fun setVideoUri(videoData: VideoData?) {
        // Any VideoData whose flag is not true, including null, clears capabilityExceeded before
        // the new item is prepared.
        capabilityExceeded = videoData?.capabilityExceeded == true
        this.videoData = videoData
        prepareMediaItem(uri = videoData?.uri, offset = videoData?.offsetMs, typeOffset = videoData?.type, mediaId = videoData?.mediaId)
    }

    fun startPlayback() {
        exoPlayer.play()
    }

    fun stopPlayback() {
        exoPlayer.stop()
    }

    /**
     * Describes one item to play. The uri may be null, in which case setVideoUri stops and empties
     * the player.
     */
    open class VideoData(val uri: Uri?, val offsetMs: Long? = null, val type: TypeOffset = TypeOffset.LIVE, val mediaId: String? = null) {
        // enables the check of the video tracks against device capabilities
        var capabilityExceeded = false

        /**
         * An instance with no uri and default values. Passing it to setVideoUri stops and clears
         * the player.
         */
        object NULL : VideoData(null)

        /**
         * Compares uri, offsetMs, type and mediaId. capabilityExceeded is left out, and because
         * javaClass must match, a subclass instance never equals a plain VideoData with the same
         * fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VideoData

            if (uri != other.uri) return false
            if (offsetMs != other.offsetMs) return false
            if (type != other.type) return false
            if (mediaId != other.mediaId) return false

            return true
        }

        /**
         * Carries only the uri and the mediaId. offsetMs and type are not applied, so items queued
         * through updateQueueWindow start without an offset.
         */
        fun toMediaItem(): MediaItem {
            return MediaItem.Builder().setUri(this.uri).also { mediaId?.let(it::setMediaId) }.build()
        }

        /**
         * Combines the same four fields as equals with the multiplier 31, so equal instances
         * always have the same hash. A null field contributes 0.
         */
        override fun hashCode(): Int {
            var result = uri?.hashCode() ?: 0
            result = 31 * result + (offsetMs?.hashCode() ?: 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + (mediaId?.hashCode() ?: 0)
            return result
        }
    }

}
