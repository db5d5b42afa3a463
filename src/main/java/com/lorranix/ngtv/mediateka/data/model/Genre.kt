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
         * Divider genres map to the shared ChannelDivider object. Other genres get a new adapter,
         * which may rename the genre when a context is given.
         */
        fun toChannel(genre: Genre, context: Context? = null): ChannelItem {
            return if (genre.isDividerItem()) ChannelDivider else GenreChannelAdapter(genre, context)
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
    var priority: Int = 0

    @SerializedName("image")
    @Expose
    var image: Image? = null

    /**
     * The canFilter() and canSorted() overrides below return fixed values and do not read these
     * properties.
     */
    open var canFilter: Boolean = false
    open var canSorted: Boolean = false
    var nameId: Int? = null
    open var isDivider: Boolean = false
    var drawableResId: Int = R.drawable.T


    override fun title(): String {
        return name
    }


    /**
     * Prefers the png image and falls back to low. Returns null when there is no image.
     */
    fun getDrawableUrlSd(): String? {
        image?.png?.let { return it }
        return image?.low
    }

    fun getLocateName(): String {
        return name
    }

    //region CatalogMenuItem
    override fun canFilterOnlyAvailable(): Boolean = false

    override fun canSearch(): Boolean = false

    override fun menuId(): Int = id

    /**
     * Определяет, можно ли включать позицию в выборку фильтра по доступности через цепочку провайдеров
     */
    override fun canFilter(): Boolean {
        return false
    }

    /**
     * Определяет, можно ли включать позицию в выборку фильтра по HD
     */
    override fun canFilterHd(): Boolean {
        return true
    }

    /**
     * Определяет, можно ли включать позицию в выборку для сортировки программ по рейтингу
     */
    override fun canSorted(): Boolean {
        return true
    }
    //endregion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Genre

        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }


    /**
     * Uses the same png-then-low choice as getDrawableUrlSd.
     */
    override fun iconUrl(): String? = getDrawableUrlSd()

    override fun iconResId(): Int = drawableResId

    override fun priority(): Int {
        return priority
    }
}
