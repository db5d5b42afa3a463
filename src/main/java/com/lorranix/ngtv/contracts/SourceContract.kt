/*
 * Declares the read side of the configured content source: titles and labels per SourceType, name,
 * URL, id, availability and the source for a given channel, plus registration of
 * configuration-change listeners. ConfigurationChangeType names the two kinds of change, RESET and
 * CHANGE_SOURCE.
 */
package com.lorranix.ngtv.contracts

import com.lorranix.core.SourceType

interface SourceContract {
    interface SourceManager {
        fun getSourceTitle(sourceType: SourceType): String
        fun getSourceLabel(sourceType: SourceType): String?
        fun addConfigurationChangeListener(listener: OnSourceConfigurationChangeListener)
        val sourceName: String?
        val sourceType: SourceType?
        val sourceUrl: String?
        val isSourceConfigured: Boolean
        val isSourceAvailable: Boolean
        val sourceId: String
        fun getChannelSource(channelId: Int): String?
        val currentSourcePath: String?
    }

    interface OnSourceConfigurationChangeListener

    interface Interactor

    enum class ConfigurationChangeType {
        RESET,
        CHANGE_SOURCE
    }

    companion object {
        private const val PLAYLIST_KEY = "playlist"
        private const val EPG_KEY = "epg"
        private const val SOURCES_KEY = "sources"
        private const val PATH_KEY = "path_to_file"
        /**
         * Only the path key is reachable outside the companion; the other keys are private to it.
         */
        val pathKey: String
            get() = PATH_KEY
    }
}
