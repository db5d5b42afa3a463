/*
 * Describes one titled sublist of a catalog: its category, the adapter and pagination view that
 * show its content, and an action to run. It also provides a shared Progress placeholder and a
 * comparator that orders sublists by category orderIndex.
 */
package com.lorranix.ngtv.kinozal.ui.data

import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationByGenre
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import java.util.Comparator

open class SubListData(
    val name: String,
    val category: CatalogMenuItem?,
    val adapter: SimpleAdapter<*>?,
    val pagination: PaginationByGenre?,
    var extendAction: () -> Unit = {}
) {
    fun getTitle() = name

    fun getSimpleAdapter() = adapter

    fun getPaginationView(): PaginationRecyclerView? = pagination

    // A single shared instance with no category, adapter or pagination, which adapters append to
    // stand for a loading row.
    object Progress : SubListData("", null, null, null)

    companion object {
        /**
         * A missing category on either side counts as orderIndex 0, so index 3 sorts after it.
         */
        private val orderComparator: Comparator<SubListData> = Comparator { o1, o2 ->
            compareByOrderIndex(o1, o2)
        }

        // Items without a category are treated as having orderIndex 0
        private fun compareByOrderIndex(o1: SubListData, o2: SubListData): Int =
            (o1.category?.orderIndex ?: 0).compareTo(o2.category?.orderIndex ?: 0)

        /**
         * Sorts in ascending orderIndex order, and equal indices compare as 0.
         */
        fun getOrderComparator(): Comparator<SubListData> = orderComparator
    }
}
