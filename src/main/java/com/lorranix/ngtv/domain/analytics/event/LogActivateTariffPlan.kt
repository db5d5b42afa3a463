/*
 * Unnamed event with no parameters, constructible only from within the class itself.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class LogActivateTariffPlan protected constructor() : AnalyticsEvent(null) {
    companion object {
        private const val EVENT_NAME = "activate_tariff_plan"
    }
}
