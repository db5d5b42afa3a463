/*
 * Gson-backed catalog menu entry that maps server category fields onto CatalogMenuItem, with
 * menuId taken from id, iconUrl from the image field and priority from orderIndex. It is always
 * visible, searchable, sortable and filterable, and never filterable by HD. Its identity is the id
 * alone.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem

open class Category : CatalogMenuItem {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("path")
    @Expose
    var path: String? = null

    @SerializedName("title")
    @Expose
    override var title: String? = null

    @SerializedName("image")
    @Expose
    var drawableUrlSd: String? = null

    override var nameId: Int? = null

    override var isDivider: Boolean = false

    @SerializedName("genres")
    @Expose
    override var genres: List<Int>? = null

    override var orderIndex: Int = 0

    override var isPredefined: Boolean = false

    override val isVisible: Boolean
        get() = true

    override val canSearch: Boolean
        get() = true

    override val canSorted: Boolean
        get() = true

    override val canFilter: Boolean
        get() = true

    override val canFilterHd: Boolean
        get() = false


    override val menuId: Int
        get() = id

    override val iconResId: Int
        get() = drawableResId

    override val iconUrl: String?
        get() = drawableUrlSd

    override val priority: Int
        get() = orderIndex

    /**
     * Fallback icon resource returned by iconResId; the server image URL is exposed separately
     * through iconUrl.
     */
    var drawableResId: Int = R.drawable.S

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses is, so a subclass of this open class equals any Category with the same id, whatever
        // the titles.
        if (other !is Category) return false

        if (id != other.id) return false
        return true
    }

    override fun toString(): String {
        return "Category(id=$id, title=$title)"
    }

    override fun hashCode(): Int {
        // Matches equals, which looks only at id.
        return id
    }
}
