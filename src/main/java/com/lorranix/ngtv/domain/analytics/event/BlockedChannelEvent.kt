/*
 * Records an interaction with a blocked channel under interaction_blocked_channel. The caller's
 * action type is stored as the action_type parameter when the object is built.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

class BlockedChannelEvent internal constructor(private var actionType: String) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(ACTION_TYPE_KEY, actionType)
    }

    companion object {
        private const val EVENT_NAME = "interaction_blocked_channel"
        private const val CHANNEL_NAME_KEY = "NAME_CHANNEL"
        private const val ACTION_TYPE_KEY = "action_type"
    }
}
