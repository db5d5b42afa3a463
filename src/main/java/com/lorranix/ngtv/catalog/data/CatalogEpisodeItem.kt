package com.lorranix.ngtv.catalog.data

interface CatalogEpisodeItem {
    fun getId(): Int?
    fun getImagesSmall(): String? = null
    fun getTitle(): String?
    fun getProgress(): Int?

    fun isCurrent(): Boolean = false
    fun getOrder(): Int = 0
    /**
     * Ignores the flag unless an implementation overrides it.
     */
    fun setCurrentWatching(isWatching: Boolean) {}

    fun isWatched(): Boolean = false
}
