/*
 * Describes an episode entry: id, title and progress are required, and the other members default
 * to null, false, 0 or a no-op.
 */
package com.lorranix.ngtv.catalog.data

interface CatalogEpisodeItem {
    fun id1(): Int?
    fun imagesSmall1(): String? = null
    fun title1(): String?
    fun progress1(): Int?

    fun isCurrent1(): Boolean = false
    fun order1(): Int = 0
    fun setCurrentWatching(isWatching: Boolean) {}

    fun isWatched1(): Boolean = false
}
