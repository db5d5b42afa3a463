/*
 * Episode model filled by Gson from the annotated fields and exposed to the catalog through the
 * CatalogEpisodeItem methods ending in 1. Progress is filtered when it is written, then read by
 * progress1 and isWatched1. The watching flag is local state set only through setCurrentWatching.
 * Equality and hashing use only id and order, so two instances that differ in progress or in the
 * flag still compare equal.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem

class Episode : CatalogEpisodeItem {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("title_original")
    var titleOriginal: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("is_embed")
    var duration: Long? = null

    @Expose
    @SerializedName("image")
    var images: Image? = null

    private var isCurrentWatching = false

    // Progress values of 10 or less are treated as not started
    var progress: Int? = null
        set(value) {
            // Example: 11 is stored, 10 becomes null, and null stays null.
            field = if ((value ?: 0) > 10) value else null
        }

    override fun id1(): Int? {
        return id
    }

    override fun title1(): String? {
        return title
    }

    override fun order1(): Int {
        // Falls back to the interface default when the server sent no order.
        return order ?: super.order1()
    }

    override fun isWatched1(): Boolean {
        // A null progress counts as 0; for example, 950 is not watched and 951 is.
        return ((progress ?: 0) > 950)
    }

    override fun progress1(): Int? {
        return progress
    }

    override fun imagesSmall1(): String? {
        return images?.big
    }

    override fun isCurrent1(): Boolean {
        return isCurrentWatching
    }

    override fun setCurrentWatching(value: Boolean) {
        isCurrentWatching = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false
        if (id != other.id) return false
        if (order != other.order) return false

        return true
    }

    val shortStr: String
        get() {
            return " " + titleOriginal + "  " + order
        }

    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (order ?: 0)
        return result
    }


    override fun toString(): String {
        return "Episode(id=$id, title=$title, order=$order)"
    }
}
