/*
 * Analytics event with no name or parameters, constructible only from within the class itself.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class ActivateTariffPlanEvent protected constructor() : AnalyticsEvent(null) {
    companion object
}
