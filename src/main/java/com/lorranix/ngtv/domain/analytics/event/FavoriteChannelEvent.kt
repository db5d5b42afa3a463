/*
 * Records adding or removing a favourite channel under interaction_favorite. actionFor maps the
 * flag to the action_type value, so true gives add and false gives remove. getAddAction and
 * getRemoveAction expose those two strings publicly, since the constants are private.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

class FavoriteChannelEvent internal constructor(wasAdded: Boolean) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(ACTION_TYPE_KEY, actionFor(wasAdded))
    }

    companion object {
        private const val EVENT_NAME = "interaction_favorite"
        private const val ACTION_TYPE_KEY = "action_type"
        private const val ADD_ACTION = "add"
        private const val REMOVE_ACTION = "remove"
        fun getAddAction(): String {
            return ADD_ACTION
        }

        fun getRemoveAction(): String {
            return REMOVE_ACTION
        }

        fun actionFor(wasAdded: Boolean): String {
            return if (wasAdded) getAddAction()
            else if (!wasAdded) getRemoveAction()
            else throw NoWhenBranchMatchedException()
        }
    }
}
