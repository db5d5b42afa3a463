/*
 * Shows a two-column overlay of live playback diagnostics inside a given ViewGroup and rebuilds it
 * about once a second while visible. Format and bandwidth data come from ExoEventLogger; mode,
 * position, channel and timeshift data come from PlaybackController. refresh clears both columns
 * and appends one label and one value for each row. It then posts the helper back to the same
 * ViewGroup as the next refresh, and setVisible, startUpdates and stopUpdates start and cancel
 * that loop.
 */
package com.lorranix.ngtv.ui.screen.debugview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.screen.playback.PlaybackController
import com.lorranix.ngtv.ui.screen.playback.PlaybackMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements Runnable so it can post itself to the ViewGroup's message queue and act as its own
 * refresh timer.
 */
class TimeshiftDebugViewHelper(
    private val mDebugViewGroup: ViewGroup,
    private val context: Context,
    private val playbackController: PlaybackController,
    private val exoEventLogger: ExoEventLogger
) : Runnable {

    companion object {
        private const val TEXT_SIZE = 12F
        private const val REFRESH_INTERVAL_MS = 1000L
        private const val NONE_VALUE = "none"
    }

    private lateinit var column1: LinearLayout
    private lateinit var column2: LinearLayout

    /**
     * Prevents a second refresh loop from starting, and makes stopUpdates do nothing when no loop
     * is running.
     */
    private var isUpdating = false

    init {
        inflateViews()
    }

    private fun inflateViews() {
        // Clears the group first, so the layout, which is attached directly to the group, replaces
        // any earlier content instead of stacking on it.
        mDebugViewGroup.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.y, mDebugViewGroup, true)
        column1 = mDebugViewGroup.findViewById(R.id.q2)
        column2 = mDebugViewGroup.findViewById(R.id.r2)
    }

    private fun createLabelView(name: String): TextView {
        val textView = TextView(context)
        textView.text = name
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
        return textView
    }

    private fun createBooleanView(value: Boolean): TextView {
        val textView = TextView(context)
        textView.text = value.toString()
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
        return textView
    }

    private fun addToColumn1(content: TextView) {
        // Labels are right-aligned so they sit against the value column.
        content.gravity = Gravity.END
        column1.addView(content)
    }

    private fun addToColumn2(content: TextView) {
        column2.addView(content)
    }

    /**
     * Each row adds exactly one view to each column, so labels and values line up by index only as
     * long as both columns grow together.
     */
    private fun addRow(name: String, value: String) {
        addToColumn1(createLabelView(name))
        addToColumn2(createLabelView(value))
    }

    private fun addBooleanRow(name: String, value: Boolean) {
        addToColumn1(createLabelView(name))
        addToColumn2(createBooleanView(value))
    }

    private fun addStreamInfo() {
        val currentVideoFormat = exoEventLogger.videoFormat
        val currentAudioFormat = exoEventLogger.audioFormat
        // The whole stream block is skipped until both a video format and an audio format are
        // known.
        if (currentVideoFormat != null && currentAudioFormat != null) {
            addRow("Video Resolution", formatResolution(currentVideoFormat))

            val videoCodecName: String = currentVideoFormat.sampleMimeType!!.replace("video/", "")
            val audioCodecName: String = currentAudioFormat.sampleMimeType!!.replace("audio/", "")
            // Example: "video/avc" with id "1" and "audio/mp4a-latm" with id "2" give
            // "avc(1)/mp4a-latm(2)".
            val isValue =
                String.format(
                    "%s%s/%s%s", videoCodecName, getTrackIdLabel(currentVideoFormat),
                    audioCodecName, getTrackIdLabel(currentAudioFormat)
                )
            addRow("Video/Audio Codecs", isValue)
            val videoBitrate = formatBitrate(currentVideoFormat.bitrate)
            val audioBitrate = formatBitrate(currentAudioFormat.bitrate)
            addRow("Video/Audio Bitrate", String.format("%s/%s", videoBitrate, audioBitrate))
            val pixelWidthHeightRatio = currentVideoFormat.pixelWidthHeightRatio
            // Square pixels (1.0) and an unset ratio both show as none; a ratio of 1.3333 shows as
            // 1.33.
            val par =
                if (pixelWidthHeightRatio != Format.NO_VALUE.toFloat() && pixelWidthHeightRatio != 1f) String.format(
                    Locale.US,
                    "%.02f",
                    pixelWidthHeightRatio
                ) else NONE_VALUE
            addRow("Aspect Ratio", par)

            addBooleanRow("Hardware Accelerated", isHardwareAccelerated(currentVideoFormat))

        }
    }

    /**
     * A single formatter, using the device's default time zone, is shared by every clock row.
     */
    @SuppressLint("SimpleDateFormat")
    private val sdf = SimpleDateFormat("HH:mm:ss")

    private fun addCurrentTimeInfo() {
        addRow("Current Time", "[  ${sdf.format(System.currentTimeMillis())} ]")
    }

    private fun addServerTimeInfo() {
        // The elapsed-since-gap value is formatted as a wall-clock time of day.
        addRow(
            "Server Time", "[  ${sdf.format(SystemGapTime.getElapsedSinceGap())} ]"
        )
    }

    private fun addLiveWindowInfo() {
        val duration = playbackController.getDuration()
        val position = playbackController.getPosition()
        // Integer division by 1000 truncates, e.g. 125400 shows as 125.
        addRow("LiveWindow", "[  ${position / 1000} , ${duration / 1000} ] ")
    }

    private fun addTimeshiftTimeInfo() {
        if (playbackController.getPlaybackMode() != PlaybackMode.ON_AIR) {
            val clockTime = playbackController.getPlaybackTime()
            addRow("Timeshift Time", "[  ${sdf.format(clockTime)} ]")
        }
    }

    private fun addResponseInfo() {
        if (playbackController.getPlaybackMode() != PlaybackMode.ON_AIR) {
            playbackController.getTimeshiftResponse()?.let {
                // start is multiplied by 1000 before formatting, so it is read as seconds; a null
                // start drops only this row, and the offset row is still added.
                val start = it.start?.toLong()
                start?.let { s ->
                    addRow(
                        "Response Time", "[  ${sdf.format(s * 1000)} ]"
                    )
                }
                val offset = it.offset
                addRow("Response Offset", "[  ${offset} ]")
            }
        }

    }

    private fun addPlaybackModeInfo() {
        val modeInfo = "[ ${playbackController.getPlaybackMode()} ]"
        addRow("PlaybackMode", modeInfo)
    }

    private fun addChannelTypeInfo() {
        playbackController.getCurrentChannel()?.channelType?.let {
            addRow("Channel Type", "[ $it ]")
        }
    }

    private fun addBandwidthInfo() {
        val bitrate = exoEventLogger.bitrateEstimate
        // The divisor 8192 is 8 bits times 1024, so a bits-per-second estimate becomes KiB/s, e.g.
        // 8192000 shows as 1000.00.
        val bwText = bitrate / 8192f
        addRow("Bandwidth", String.format("[  %.2f KiB/s ]", bwText))
    }

    private fun formatResolution(currentVideoFormat: Format): String {
        var resText = currentVideoFormat.width.toString() + "x" + currentVideoFormat.height
        val fpsValue = currentVideoFormat.frameRate
        // A frame rate of zero or below, including an unset one, adds no suffix; 1920x1080 at 25.0
        // fps gives 1920x1080@25.
        resText += if (fpsValue > 0) "@" + fpsValue.toInt() else ""
        return resText
    }

    private fun formatBitrate(bitrate: Int): String {
        val ret: String
        // Negative values, such as an unset bitrate, show as none; 2500000 gives 2.50Mbit.
        ret = if (bitrate >= 0) {
            String.format(Locale.ENGLISH, "%.2fMbit", bitrate.toFloat() / 1000000)
        } else {
            NONE_VALUE
        }
        return ret
    }

    private fun getTrackIdLabel(video: Format): String {
        val trackIdLabel = video.id
        // Only numeric track ids are appended, e.g. "3" becomes "(3)"; any other id adds nothing.
        return if (trackIdLabel != null && TextUtils.isDigitsOnly(trackIdLabel)) String.format("(%s)", trackIdLabel) else ""
    }

    /**
     * Returns false when the decoder MediaCodecUtil picks for the MIME type has one of the
     * platform software-decoder prefixes, or when the query fails. A missing format or MIME type
     * counts as hardware accelerated.
     */
    private fun isHardwareAccelerated(format: Format?): Boolean {
        if (format != null && format.sampleMimeType != null) {
            try {
                val mimeType = format.sampleMimeType
                val decoderInfo = MediaCodecUtil.getDecoderInfo(mimeType!!, false, false)
                // Software decoders shipped with Android
                val androidDecoderPrefix = arrayOf("omx.google.", "c2.android.")
                for (androidDecoderName in androidDecoderPrefix) {
                    // The prefix check runs on the lowercased name, so the case of the decoder
                    // name does not matter.
                    if (decoderInfo!!.name.lowercase().startsWith(androidDecoderName)) {
                        return false
                    }
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    private fun refresh() {
        column1.removeAllViews()
        column2.removeAllViews()

        addStreamInfo()
        addPlaybackModeInfo()
        addChannelTypeInfo()
        addBandwidthInfo()
        addLiveWindowInfo()
        addCurrentTimeInfo()
        // The server time row is shown only once a gap time is known.
        if (SystemGapTime.hasGapTime()) {
            addServerTimeInfo()
        }
        addTimeshiftTimeInfo()
        addResponseInfo()

        // Removing any pending post before scheduling keeps one refresh queued, even when
        // startUpdates calls refresh directly while a post is waiting.
        mDebugViewGroup.removeCallbacks(this)
        mDebugViewGroup.postDelayed(this, REFRESH_INTERVAL_MS)

    }

    /**
     * Runs from the posted callback; each run schedules the next, so the loop continues until
     * stopUpdates removes it.
     */
    override fun run() {
        refresh()
    }

    fun setVisible(visible: Boolean) {
        if (visible) {
            mDebugViewGroup.visibility = View.VISIBLE
            startUpdates()
        } else {
            // Hiding the view also stops the loop, so the hidden rows are not rebuilt every
            // second.
            mDebugViewGroup.visibility = View.GONE
            stopUpdates()
        }
    }

    fun startUpdates() {
        if (isUpdating) return
        isUpdating = true
        refresh()
    }

    fun stopUpdates() {
        if (!isUpdating) return
        isUpdating = false
        // Removing the queued callback ends the loop, because only refresh schedules the next run.
        mDebugViewGroup.removeCallbacks(this)
    }
}
