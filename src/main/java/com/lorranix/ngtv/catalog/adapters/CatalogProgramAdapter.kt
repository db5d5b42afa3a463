/*
 * Shows program items and chooses a view holder for each position from the item's kind: a progress
 * row, a "more" row, a poster for items with a channel, or a sized card. markLoaded appends a
 * Progress item to the end of the list, and isRemovable reports whether one is present. The
 * orientation given to the constructor is passed to every holder except the progress one.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.viewholders.CatalogProgramViewHolder

open class CatalogProgramAdapter(@RecyclerView.Orientation private val orientation: Int)
    : CatalogBaseAdapter<CatalogProgramItem>() {

    /**
     * The Int codes from getItemViewType map to the holders here. Any code not listed, including
     * TYPE_ITEM, falls through to the sized card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogBaseViewHolder<CatalogProgramItem> {
        return when (viewType) {
            TYPE_PROGRESS -> CatalogProgramViewHolder.createProgressViewHolder(parent.context, parent)
            TYPE_MORE -> CatalogProgramViewHolder.createMoreViewHolder(parent.context, parent, orientation, widthCalculator)
            TYPE_POSTER -> CatalogProgramViewHolder.createPosterView(parent.context, parent, orientation, widthCalculator).let {
                CatalogProgramViewHolder(it, orientation)
            }
            TYPE_FOCUS -> CatalogProgramViewHolder.createFocusableView(parent.context, parent).let {
                CatalogProgramViewHolder(it, orientation)
            }
            else -> CatalogProgramViewHolder.createSizedView(parent.context, parent, orientation, widthCalculator).let {
                CatalogProgramViewHolder(it, orientation)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Order matters. A Progress or More item is matched before the channel check, so only
        // other items become posters.
        return when {
            item is CatalogProgramItem.Progress -> TYPE_PROGRESS
            item is CatalogProgramItem.More -> TYPE_MORE
            item.getChannel1() != null -> TYPE_POSTER
            else -> TYPE_ITEM
        }
    }

    /**
     * Searches the whole list, so a Progress item anywhere counts, not only one at the end.
     */
    override val isRemovable: Boolean
        get() {
            val lastItem = items.findLast { it is CatalogProgramItem.Progress }
            return lastItem != null
        }

    /**
     * If isLoaded() is already true, nothing is appended. Otherwise the Progress row is added
     * after the base class has marked the list loaded.
     */
    override fun markLoaded() {
        if (isLoaded()) return
        super.markLoaded()
        items += CatalogProgramItem.Progress
        notifyItemInserted(items.lastIndex)
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_PROGRESS = 2
        private const val TYPE_MORE = 3
        private const val TYPE_POSTER = 4
        private const val TYPE_FOCUS = 5
    }
}
