/*
 * Analytics event named kinozal_category_select carrying the chosen category title as its one
 * parameter, set in init; toString prints only the parameter map.
 */
package com.lorranix.ngtv.kinozal.analytics

import com.lorranix.tools.analytics.AnalyticsEvent

class KinozalCategoryEvent(category_title: String) : AnalyticsEvent("kinozal_category_select") {
    private val categoryTitle = category_title

    companion object {
        private const val FIELD_CATEGORY = "kinozal_category_select_title"
    }

    init {
        putParam(FIELD_CATEGORY, category_title)
    }

    override fun toString(): String {
        return getParams().toString()
    }
}
