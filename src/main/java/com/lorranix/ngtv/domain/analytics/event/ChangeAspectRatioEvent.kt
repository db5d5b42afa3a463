/*
 * Parameterless event named change_aspect_ratio, so creating it is all that is needed before
 * logging.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class ChangeAspectRatioEvent constructor() : AnalyticsEvent(EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "change_aspect_ratio"
    }
}
