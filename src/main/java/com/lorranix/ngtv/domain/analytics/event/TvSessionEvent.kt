/*
 * Summarises a TV session as the tv_session event. Duration, watched channel, buffering count and
 * error count are read once from the StatsCollector session at construction and stored as metrics
 * rather than string parameters.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.ngtv.ui.screen.debugview.StatsCollector
import com.lorranix.tools.analytics.AnalyticsEvent

class TvSessionEvent internal constructor(tvSession: StatsCollector.TvSession) : AnalyticsEvent(EVENT_NAME) {
    init {
       putMetric(DURATION_SEC_KEY, tvSession.durationSec)
       putMetric(WATCHED_KEY, tvSession.watchedChannel)
       putMetric(BUFFERING_COUNT_KEY, tvSession.bufferingCount)
       putMetric(ERROR_KEY, tvSession.errorCount)
    }

    companion object {
        private const val EVENT_NAME = "tv_session"
        private const val DURATION_SEC_KEY = "duration_sec"
        private const val WATCHED_KEY = "watched"
        private const val BUFFERING_COUNT_KEY = "buffering_count"
        private const val ERROR_KEY = "error"
    }
}
