/*
 * Builds a "watching_tv" analytics event from one watched record plus buffering, tuning and error
 * figures, filling all parameters once in the constructor.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.ngtv.ui.screen.debugview.StatsCollector
import com.lorranix.tools.analytics.AnalyticsEvent
import java.util.concurrent.TimeUnit

class WatchingTvEvent(
    watchedRecord: StatsCollector.WatchedRecord, bufferingTimeMs: Long,
    tuningTimeMs: Long,
    errorCount: Int
) : AnalyticsEvent("watching_tv") {

    init {
        putString("channel_title", watchedRecord.title)
        // Durations are truncated to whole seconds, so 1999 ms becomes 1; tuning time stays in
        // milliseconds.
        putInt("duration_sec", TimeUnit.MILLISECONDS.toSeconds(watchedRecord.durationMs).toInt())
        putInt("buffering_sec", TimeUnit.MILLISECONDS.toSeconds(bufferingTimeMs).toInt())
        putInt("tuning_ms", tuningTimeMs.toInt())
        putInt("error", errorCount)
    }

    override fun toString(): String = params.toString()

    companion object
}
