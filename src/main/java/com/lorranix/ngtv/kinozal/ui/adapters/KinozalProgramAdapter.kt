/*
 * Adapter for catalog program items with three view types: regular items, a "more" entry and a
 * progress row. showProgress appends the progress row to the item list as a
 * CatalogProgramItem.Progress entry. canShowProgress reports whether such an entry exists. The
 * adapter's orientation and width calculator are passed to the item and "more" factories.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.ViewGroup

import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.ui.viewholders.KinozalProgramViewHolder
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class KinozalProgramAdapter(private val orientation: Int) : SimpleAdapter<CatalogProgramItem>() {

    /**
     * findLast searches from the end, so a Progress entry anywhere in the list counts, not only a
     * trailing one.
     */
    override fun canShowProgress(): Boolean = getItems().findLast { it is CatalogProgramItem.Progress } != null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<CatalogProgramItem> {
        return when (viewType) {
            TYPE_PROGRESS -> KinozalProgramViewHolder.createProgressViewHolder(parent.context, parent)
            TYPE_MORE -> KinozalProgramViewHolder.createMoreViewHolder(
                parent.context,
                parent,
                orientation,
                getWidthCalculator()
            )
            else -> {
                val view = KinozalProgramViewHolder.createItemView(
                    parent.context,
                    parent,
                    orientation,
                    getWidthCalculator()
                )
                KinozalProgramViewHolder(view, orientation)
            }
        }
    }

    override fun showProgress() {
        // The Progress entry is appended and announced only while isProgressVisible is false. For
        // example, after 20 items it is inserted at index 20.
        if (isProgressVisible().not()) {
            super.showProgress()
            getItems().add(CatalogProgramItem.Progress)
            notifyItemInserted(getItems().lastIndex)
        }
    }

    /**
     * The view type is chosen from the item's class, and any item that is neither Progress nor
     * More uses the regular item view.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItems()[position]) {
            is CatalogProgramItem.Progress -> TYPE_PROGRESS
            is CatalogProgramItem.More -> TYPE_MORE
            else -> TYPE_DEFAULT
        }

    companion object {
        private const val TYPE_DEFAULT = 1
        private const val TYPE_PROGRESS = 2
        private const val TYPE_MORE = 3
    }
}
