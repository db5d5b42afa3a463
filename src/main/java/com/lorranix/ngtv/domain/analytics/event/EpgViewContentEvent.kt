/*
 * Records which EPG view was opened: the constructor puts the given type under content_name for
 * the view_epg_content event. The constants are private, so callers get the type from
 * getListContent or getDetailContent, which return list_epg and detail_telecast.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

class EpgViewContentEvent internal constructor(typeContent: String) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(CONTENT_NAME_KEY, typeContent)
    }

    companion object {
        private const val EVENT_NAME = "view_epg_content"
        private const val CONTENT_NAME_KEY = "content_name"

        /*content types*/
        private const val LIST_EPG_CONTENT = "list_epg"
        private const val DETAIL_TELECAST_CONTENT = "detail_telecast"

        fun getDetailContent(): String {
            return DETAIL_TELECAST_CONTENT
        }

        fun getListContent(): String {
            return LIST_EPG_CONTENT
        }
    }
}
