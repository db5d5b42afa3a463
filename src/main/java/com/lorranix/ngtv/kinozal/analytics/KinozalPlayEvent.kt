/*
 * Analytics event named kinozal_play_select that records a category title under
 * kinozal_category_play_title, set in init; toString prints only the parameter map.
 */
package com.lorranix.ngtv.kinozal.analytics

import com.lorranix.tools.analytics.AnalyticsEvent

class KinozalPlayEvent(category_title: String) : AnalyticsEvent("kinozal_play_select") {
    private val categoryTitle = category_title

    companion object {
        private const val FIELD_CATEGORY = "kinozal_category_play_title"
    }

    init {
        putParam(FIELD_CATEGORY, category_title)
    }

    override fun toString(): String {
        return getParams().toString()
    }
}
