package com.lorranix.ngtv.catalog.data

interface CatalogSeasonItem {

    fun getSeasonId(): Int? = null
    fun getOrder(): Int = 0
    fun getTitle(): String = "no title"

    /**
     * No default here, so every season implementation must supply its episodes.
     */
    fun getEpisodeList(): List<*>

}
