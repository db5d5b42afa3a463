/*
 * Models catalog menu entries as an interface where every property except menuId has a default, so
 * each entry overrides only what differs. Every property has a paired method that returns the
 * property, so overriding the property changes both. The fixed entries are singleton objects told
 * apart by menuId: 0 for All and negative numbers for the rest. SearchCategory is a class instead
 * because it carries a mutable query. The capability flags are false unless an entry turns them
 * on.
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.R

interface CatalogMenuItem {

    val menuId: Int

    /**
     * Delegates to menuId, as the other paired methods delegate to their properties.
     */
    fun id1(): Int = menuId
    val nameId: Int? get() = null    // R.string.
    fun nameId1(): Int? = nameId
    /**
     * Like nameId, null by default, so an entry without an override has neither a text resource
     * nor a literal title.
     */
    val title: String? get() = null
    fun title1(): String? = title

    val iconResId: Int get() = R.drawable.T
    fun iconResId1(): Int = iconResId
    val iconUrl: String? get() = null
    fun iconUrl1(): String? = iconUrl

    val priority: Int get() = 0
    fun priority1(): Int = priority

    val isDivider: Boolean get() = false
    val isVisible: Boolean get() = true

    /**
     * The default getter always returns 0 and the setter discards its value, so an entry must
     * override with a backing field to keep an order.
     */
    var orderIndex: Int
        get() = 0
        set(value) {}

    val isPredefined: Boolean get() = false

    val canSearch: Boolean get() = false
    val canFilter: Boolean get() = false
    val canFilterHd: Boolean get() = false
    val canFilterOnlyAvailable: Boolean get() = false
    val canSorted: Boolean get() = false

    val genres: List<*>? get() = null

    companion object
    // hardcode

    object All : CatalogMenuItem {
        override val menuId = 0
        override val nameId = R.string.X0
        override val iconResId = R.drawable.y

        override val canFilterHd: Boolean get() = true
        override val canFilterOnlyAvailable: Boolean get() = false
        override val canSorted: Boolean get() = true
    }

    object AllSublist : CatalogMenuItem {
        /**
         * Shares its name and icon with All but is predefined and also enables search and
         * filtering.
         */
        override val menuId = -1
        override val nameId = R.string.X0
        override val iconResId = R.drawable.y
        override val isPredefined = true
        override val canSearch: Boolean get() = true
        override val canFilter: Boolean get() = true
        override val canSorted: Boolean get() = true
    }

    object Divider : CatalogMenuItem {
        override val menuId = -10    // simple menu divider
        override val isDivider: Boolean get() = true
        override val isPredefined: Boolean get() = true
    }

    object Favorite : CatalogMenuItem {
        override val menuId = -2
        override val nameId = R.string.G
        override val iconResId = R.drawable.w
        override val isPredefined = true
    }

    object WatchedMe : CatalogMenuItem {
        override val menuId = -3
        override val nameId = R.string.f3
        override val iconResId = R.drawable.b0
        override val isPredefined = true
    }

    object BackToTV : CatalogMenuItem {
        override val menuId = -5
        override val nameId = R.string.m
        override val iconResId = R.drawable.r
    }

    object ResumeWatching : CatalogMenuItem {
        override val menuId = -6
        override val nameId = R.string.U1
        override val iconResId = R.drawable.Z
        override val isPredefined = true
    }

    /**
     * Every instance has menuId -4, so instances are told apart only by query.
     */
    class SearchCategory(var partTitle: String) : CatalogMenuItem {
        override val menuId = -4
        override val isPredefined = true
        override val canSearch: Boolean get() = true

        var query: String = ""   // search query
        var menuItem: CatalogMenuItem? = null

        override val title: String get() {
            // For example, partTitle "Films" and query "cat" give the title Films -"cat".
            return "$partTitle -\"$query\""
        }

        override fun equals(other: Any?): Boolean {
            // Compares only query, so instances with different partTitle or menuItem are equal
            // when their queries match.
            return other != null && other is SearchCategory && other.query == query
        }
    }

}
