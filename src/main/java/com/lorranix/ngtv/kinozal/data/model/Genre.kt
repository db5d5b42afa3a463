/*
 * Genre model filled by Gson and exposed to the catalog through CatalogGenreItem, with id serving
 * as both identity and sort order. The All singleton uses id -1 and a string resource in place of
 * a title. It therefore sorts after NONE_ID (-99) and before any genre with a non-negative id.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogGenreItem

open class Genre : CatalogGenreItem {
    @Expose
    @SerializedName("id")
    var id: Int = NONE_ID

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("path")
    var path: String? = null

    @Expose
    @SerializedName("tags")
    var tags: List<String>? = null

    @Expose
    @SerializedName("images")
    var iconImages: List<IconImage>? = null

    object All : Genre() {

        init {
            id = -1
            titleResId = R.string.X0
        }
    }

    var titleResId: Int? = null

    override fun id1(): Int {
        return id
    }

    override fun order1(): Int? {
         return id
    }

    override fun title1(): String {
        return title
    }

    override fun titleResId1(): Int? {
        return titleResId
    }


    companion object {
        val COMPARATOR = Comparator { o1: Genre?, o2: Genre? ->
            o1?.id?.compareTo(o2!!.id) ?: -1
        }

        const val NONE_ID = -99
    }
}
