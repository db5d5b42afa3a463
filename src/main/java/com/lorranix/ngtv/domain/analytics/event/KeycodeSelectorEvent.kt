/*
 * Logs whether a channel was picked from the keycode selector. The flag is stored as the text true
 * or false under selected.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

class KeycodeSelectorEvent internal constructor(selectedChannel: Boolean) : AnalyticsEvent(EVENT_NAME) {
    init {
       putParam(SELECTED_KEY, selectedChannel.toString())
    }

    companion object {
        private const val EVENT_NAME = "open_selector_by_keycode"
        private const val SELECTED_KEY = "selected"
    }
}
