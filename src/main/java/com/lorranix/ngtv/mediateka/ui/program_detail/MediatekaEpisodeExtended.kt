/*
 * Wraps a MediatekaEpisode with two flags for the episode list: whether it is the episode now
 * playing, which can change, and whether it was watched, which is fixed at construction. The plain
 * getters and the CatalogEpisodeItem members read and write the same two fields, and the remaining
 * members forward to the wrapped episode.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode

class MediatekaEpisodeExtended(private val episode: MediatekaEpisode, private var current: Boolean, private val watched: Boolean): CatalogEpisodeItem {
    fun getEpisode(): MediatekaEpisode {
        return episode
    }

    fun isCurrent(): Boolean {
        return current
    }

    fun isWatched(): Boolean {
        return watched
    }

    fun setCurrent(current: Boolean) {
        this.current = current
    }

    /**
     * Equality and hashCode depend only on the wrapped episode, so the flags never affect
     * matching. A bare MediatekaEpisode equal to the wrapped one also counts as equal to the
     * wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            if (other.javaClass == MediatekaEpisodeExtended::class.java) {
                val that = other as MediatekaEpisodeExtended
                return episode == (that.episode)
            }
        }
        return if (other !is MediatekaEpisode) false else other == episode
    }

    override fun hashCode(): Int {
        return episode.hashCode()
    }

    override fun isCurrent1(): Boolean {
        return current
    }

    override fun isWatched1(): Boolean {
        return watched
    }

    override fun setCurrentWatching(isWatching: Boolean) {
        this.current = isWatching
    }

    override fun id1(): Int? {
        return episode.id1()
    }

    override fun imagesSmall1(): String? {
        return episode.imagesSmall1()
    }

    override fun order1(): Int {
        return episode.order1()
    }

    override fun progress1(): Int? {
        return episode.progress1()
    }

    override fun title1(): String {
        return episode.title1()
    }
}
