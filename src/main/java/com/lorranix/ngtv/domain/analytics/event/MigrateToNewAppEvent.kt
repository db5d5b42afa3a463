/*
 * Event built with no name that declares key constants for favourite, blocked, custom playlist,
 * custom EPG and auto-start flags, plus a source label. Its body adds no parameters, and only the
 * class itself can construct it.
 */
package com.lorranix.ngtv.domain.analytics.event

import com.lorranix.tools.analytics.AnalyticsEvent

internal class MigrateToNewAppEvent protected constructor() : AnalyticsEvent(null) {
    companion object {
        private const val HAS_FAVORITE_KEY = "HAS_FAVORITE"
        private const val HAS_BLOCKED_KEY = "HAS_BLOCKED"
        private const val HAS_CUSTOM_PLAYLIST_KEY = "HAS_CUSTOM_PLAYLIST"
        private const val HAS_CUSTOM_EPG_KEY = "HAS_CUSTOM_EPG"
        private const val AUTO_START_KEY = "AUTO_START_ENABLED"
        private const val MIGRATE_SOURCE_NAME = "Migrate from  NGPlayer"
    }
}
