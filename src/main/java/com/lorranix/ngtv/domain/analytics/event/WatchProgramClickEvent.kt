/*
 * Logs a click on an EPG programme as watch_program_click, with channel title, programme title and
 * availability. A missing title is replaced by not_set, so a null channel name yields
 * channel_title=not_set. Availability is sent as the text true or false.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

class WatchProgramClickEvent internal constructor(
    available: Boolean,
    channelName: String?,
    programName: String?
) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(
            CHANNEL_NAME_KEY,
            if (channelName == null) NOT_SET_VALUE else channelName
        )
       putParam(
            PROGRAMM_NAME_KEY,
            if (programName == null) NOT_SET_VALUE else programName
        )
       putParam(AVAILABLE_KEY, available.toString() + "")
    }

    companion object {
        private const val EVENT_NAME = "watch_program_click"
        private const val CHANNEL_NAME_KEY = "channel_title"
        private const val PROGRAMM_NAME_KEY = "program_title"
        private const val AVAILABLE_KEY = "available"
        private const val NOT_SET_VALUE = "not_set"
    }
}
