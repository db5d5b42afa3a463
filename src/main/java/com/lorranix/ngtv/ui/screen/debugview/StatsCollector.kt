/*
 * Collects per-channel and per-session viewing statistics and passes them to AppAnalytics. Player
 * events add to counters shared by both reports. For each channel, startWatchingChannel,
 * finishTuning and reportWatchedChannel must run in that order: the tuning timer started by the
 * first is read by the second and stopped by the third. resetCounters clears the shared state
 * before a new session.
 */
package com.lorranix.ngtv.ui.screen.debugview

import com.lorranix.common.utils.DurationTimer
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * В данном классе собираются статистические данные:
 * список просмотренных каналов с их продолжительностью и временем настройки канала,
 * а также количество ошибок и буферизаций
 */
class StatsCollector(private val appAnalytics: AppAnalytics) {

    /**
     * One channel view sent to analytics; its start time is found by subtracting durationMs from
     * the current elapsed time.
     */
    data class WatchedRecord(
        val title: String,
        val channelId: Long,
        val watchedStartTime: Long,
        val durationMs: Long
    )

    /**
     * Session totals; watchedChannel is the number of distinct URLs reported since the last reset.
     */
    data class TvSession(val durationSec: Int, val bufferingCount: Int, val errorCount: Int, val watchedChannel: Int)

    private var currentChannel: ChannelItem? = null
    private var bufferingCount = 0
    private var errorCount: Int = 0
    private var bufferingTime: Long = 0
    private var tuningTimeMs = 0L
    /**
     * Snapshot of the cumulative errorCount taken when a channel starts, so a channel report
     * counts only its own errors, e.g. 5 total minus 3 at start gives 2.
     */
    private var errorCountAtStart: Int = 0
    private val tuningTimer = DurationTimer()
    private val sessionTimer = DurationTimer()
    /**
     * A set, so watching the same channel twice in a session counts it once; every channel without
     * a URL shares the single "null" entry.
     */
    private val watchedUrls = HashSet<String>()

    private fun logMessage(msg: String) {
    }

    fun onBufferingFinished(channelItem: ChannelItem, bufferTime: Long) {
        bufferingCount++
        bufferingTime += bufferTime
    }

    fun onPlaybackError(channelItem: ChannelItem, exception: Exception) {
        // Name-resolution failures are left out of the error count.
        if (exception !is UnknownHostException)
            errorCount++
    }

    fun resetCounters() {
        bufferingTime = 0
        tuningTimeMs = 0
        bufferingCount = 0
        errorCount = 0

        tuningTimer.stop()
        sessionTimer.stop()
        watchedUrls.clear()
    }

    fun stopSessionTimer(){
        sessionTimer.start()
    }


    fun startWatchingChannel(channelItem: ChannelItem) {
        logMessage("startWatchingChannel: ${channelItem.name}")
        currentChannel = channelItem
        tuningTimer.start()
        errorCountAtStart = errorCount
        // Buffering time restarts for each channel, while bufferingCount keeps growing for the
        // whole session.
        bufferingTime = 0
    }

    fun stopTvSession() {
        // The duration is treated as milliseconds and truncated to whole seconds, e.g. 90500 gives
        // 90.
        val durationMs = sessionTimer.stop()

        val session = TvSession(
            durationSec = TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt(),
            bufferingCount, errorCount, watchedUrls.size
        )
        logMessage("stopTvSession = $session")

        appAnalytics.trackTvSession(session)

    }

    /**
     * Засекает время просмотра канала и отправляет его в аналитику,
     * если канал смотрели не меньше минуты
     */
    fun reportWatchedChannel() {

        val tuningDuration = tuningTimer.stop()

        // Views shorter than one minute are dropped, e.g. 59999 ms returns here while 60000 ms is
        // reported; the tuning timer is stopped in both cases.
        if (tuningDuration < MAX_TUNING_TIME_MS) {
            return
        }

        currentChannel?.let { channel ->
            watchedUrls.add(channel.url ?: "null")
            // channelId falls back to the URL's hash code, then to 0, when the channel has no id.
            val record = WatchedRecord(
                title = channel.name,
                channelId = (channel.id ?: channel.url?.hashCode() ?: 0).toLong(),
                watchedStartTime = SystemGapTime.getElapsedSinceGap() - tuningDuration,
                durationMs = tuningDuration
            )
            appAnalytics.trackWatchingTv(
                watchedRecord = record,
                bufferingTimeMs = bufferingTime,
                tuningTimeMs = tuningTimeMs,
                errorCount = errorCount - errorCountAtStart
            )
            logMessage("watching_tv = [ $record  bufferingTime = $bufferingTime  tuningTimeMs = $tuningTimeMs errorCount = $errorCount ] ")
        }
    }

    /**
     * Стартанулось воспроизведение канала, можно
     * прекращать замеры настроечного времени
     */
    fun finishTuning() {
        if (currentChannel != null) {

            // Reads the time from startWatchingChannel to playback start without stopping the
            // timer, so reportWatchedChannel later gets the full watch duration from the same
            // timer.
            tuningTimeMs = tuningTimer.elapsed()

            logMessage("tuning TvChannel finished: [ $tuningTimeMs ms]")
        }
    }

    companion object {
        private val MAX_TUNING_TIME_MS = TimeUnit.MINUTES.toMillis(1)
    }


}
