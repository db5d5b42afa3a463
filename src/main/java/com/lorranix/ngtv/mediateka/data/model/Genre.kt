/*
 * Gson-mapped genre that serves as a catalog menu item. Its id becomes the menuId, its name
 * becomes the title, and its icon URL comes from the image. It declares HD filtering and sorting
 * as supported, and availability filtering and search as unsupported. canFilterValue and
 * canSortedValue are separate open fields that these overrides do not read. The companion turns a
 * genre into a ChannelItem: a ChannelDivider for dividers, and a GenreChannelAdapter otherwise.
 * Equality and hash use only id.
 */
package com.lorranix.ngtv.mediateka.data.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.data.models.channel.ChannelDivider
import com.lorranix.ngtv.data.models.channel.ChannelItem

open class Genre : CatalogMenuItem {

    companion object {
        /**
         * context defaults to null; the adapter uses it only to resolve nameId into a name.
         */
        fun toChannel(genre: Genre, context: Context? = null): ChannelItem {
            return if (genre.isDivider) ChannelDivider else GenreChannelAdapter(genre, context)
        }
    }

    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("name")
    @Expose
    var name: String = "Genre"

    @SerializedName("priority")
    @Expose
    override var priority: Int = 0

    @SerializedName("image")
    @Expose
    var image: Image? = null

    open var canFilterValue: Boolean = false
    open var canSortedValue: Boolean = false
    override var nameId: Int? = null
    override var isDivider: Boolean = false
    /**
     * Returned as iconResId and defaults to a fixed drawable resource.
     */
    var drawableResId: Int = R.drawable.T


    override val title: String
        get() = name


    /**
     * Prefers the png URL and falls back to low. Returns null when there is no image or neither
     * field is set; high and svg are not used.
     */
    fun getDrawableUrlSd(): String? {
        image?.png?.let { return it }
        return image?.low
    }

    fun getLocateName(): String {
        return name
    }

    //region CatalogMenuItem
    override val canFilterOnlyAvailable: Boolean get() = false

    override val canSearch: Boolean get() = false

    /**
     * Equals the Gson id, which stays -1 when the JSON has none.
     */
    override val menuId: Int get() = id

    /**
     * Определяет, можно ли включать позицию в выборку фильтра по доступности через цепочку провайдеров
     */
    override val canFilter: Boolean
        get() = false

    /**
     * Определяет, можно ли включать позицию в выборку фильтра по HD
     */
    override val canFilterHd: Boolean
        get() = true

    /**
     * Определяет, можно ли включать позицию в выборку для сортировки программ по рейтингу
     */
    override val canSorted: Boolean
        get() = true
    //endregion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Genre

        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id
    }


    override val iconUrl: String? get() = getDrawableUrlSd()

    override val iconResId: Int get() = drawableResId

}
