/*
 * Unnamed event that holds two constants but puts no parameters. Only the class itself can
 * construct it.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class CustomEpgEvent protected constructor() : AnalyticsEvent(null) {
    companion object {
        private const val EPG_NAME = "Custom EPG"
        private const val SCHEMA_KEY = "HTTP_SCHEMA"
    }
}
