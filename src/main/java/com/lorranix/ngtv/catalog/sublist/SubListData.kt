/*
 * Describes one sub-list row: a name, a category, its adapter and an optional category pagination
 * exposed through the base PaginationRecyclerView type. Equality and hashing use only the
 * category, and Progress is a single shared row with every field empty.
 */
package com.lorranix.ngtv.catalog.sublist

import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import java.util.Comparator

open class SubListData(
    val name: String,
    val category: CatalogMenuItem?,
    val adapter: CatalogBaseAdapter<*>?,
    private val paggination: PaginationByCategory?,
    var extendAction: () -> Unit = {}
) {

    val pagination: PaginationRecyclerView?
        get() = paggination

    // The class check keeps Progress, a subclass, from equaling a plain row whose category is also
    // null, while two plain rows with null categories are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubListData

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category?.hashCode() ?: 0
    }

    object Progress: SubListData("", null, null, null)

    companion object {
        private val comparator: Comparator<SubListData> = Comparator { first, second ->
            (first.category?.priority1() ?: 0).compareTo(second.category?.priority1() ?: 0)
        }
    }
}
