/*
 * Models one season parsed by Gson and adapts it to CatalogSeasonItem, with its episodes held as
 * Episode objects.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem

class Season : CatalogSeasonItem {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("order")
    @Expose
    var order: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("title_original")
    @Expose
    var titleOriginal: String? = null

    @SerializedName("year")
    @Expose
    var year: Int? = null

    /**
     * Stays 0 when the JSON lacks the key, because Gson runs the class's no-argument constructor
     * first.
     */
    @SerializedName("total")
    @Expose
    var total: Int = 0

    @SerializedName("image")
    @Expose
    var image: Image? = null

    @SerializedName("episode")
    @Expose
    var episodeList: List<Episode> = emptyList()

    /**
     * Null parts print as the text null; titleOriginal X with order 2 gives " X  2".
     */
    val shortStr: String
        get() = " $titleOriginal  $order"

    override fun episodeList1(): List<CatalogEpisodeItem> = episodeList

    /**
     * The list must be non-null and hold Episode objects, because it is cast to List<Episode>.
     */
    override fun setEpisodeList1(episodes: List<CatalogEpisodeItem>?) {
        episodeList = episodes as List<Episode>
    }

    override fun id1(): Int? = id

    /**
     * A missing order falls back to the default that the interface supplies through super.
     */
    override fun order1(): Int {
        return order ?: super.order1()
    }

    override fun title1(): String {
        return title ?: super.title1()
    }

    override fun toString(): String {
        return "Season(id=$id, title=$title, order=$order, total=$total)"
    }

}
