/*
 * A category model read from JSON through Gson field names. Its display name is localized from the
 * names map, its icon comes from a URL or a drawable resource, and its identity rests on the id
 * when one is set.
 */
package com.lorranix.ngtv.data.models.categories

import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.data.models.IconSet

import java.io.Serializable
import java.util.HashMap
import java.util.Locale

abstract class Category(name: String): Serializable, Comparable<Category> {

    @SerializedName("name")
    var name: String = name
        get() {
            val names = this.names
            if (names != null) {
                var language = Locale.getDefault().language
                // Ukrainian names are keyed as "ua"
                if ("uk" == language) {
                    language = "ua"
                }
                if (names.containsKey(language)) {
                    field = names[language]!!
                }
            }
            return field
        }

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("names")
    var names: HashMap<String, String>? = null
        set(name) {
            field = name
            val language = Locale.getDefault().language
            if (name != null && name.containsKey(language)) {
                this.name = name[language]!!
            }
        }

    @SerializedName("icon")
    private var iconSet: IconSet? = null

    @SerializedName("priority")
    var priority: Int? = null

    var drawableUrlSd: String? = null
        get() = field ?: iconSet?.sd

    var drawableResId = 0

    open var showBadge = false
        get() = field

    var isDivider = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val category = other as Category
        // With an id, categories match by id alone; without one, the other must also lack an id
        // and the names must be equal.
        return if (id != null) id == category.id else category.id == null && name == category.name
    }

    override fun hashCode(): Int {
        // Matches equals: id -2 hashes to -62, while a category without an id hashes by its name.
        return 31 * if (id != null) id!! else name.hashCode()
    }

    override fun toString(): String {
        return "Category{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", drawableResId=" + drawableResId +
                ", iconSet='" + iconSet + '\'' +
                ", names='" + names + '\'' +
                ", priority='" + priority + '\'' +
                '}'
    }

    override operator fun compareTo(other: Category): Int {
        // Priority decides only when both sides have one (1 sorts before 2); otherwise names
        // compare.
        return if (priority != null && other.priority != null) {
            priority!!.compareTo(other.priority!!)
        } else {
            name.compareTo(other.name)
        }
    }
}
