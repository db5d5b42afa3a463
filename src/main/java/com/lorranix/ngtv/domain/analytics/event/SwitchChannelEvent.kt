/*
 * Logs a switch_channel event whose source_of_switch parameter is the caller-given origin, such as
 * the channel_menu or keypad labels.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class SwitchChannelEvent internal constructor(source: String) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(CHANNEL_NAME_KEY, source)
    }

    companion object {
        private const val EVENT_NAME = "switch_channel"
        private const val CHANNEL_NAME_KEY = "source_of_switch"
    }
}
