/*
 * Describes a season; only episodeList1 is required, and setEpisodeList1 ignores its argument.
 */
package com.lorranix.ngtv.catalog.data

interface CatalogSeasonItem {

    fun id1(): Int? = null
    fun order1(): Int = 0
    fun title1(): String = "no title"

    fun episodeList1(): List<CatalogEpisodeItem>
    fun setEpisodeList1(episodes: List<CatalogEpisodeItem>?) {}

}
