/*
 * Shows a vertical list of SubListData rows, where each row is its own program list or a trailing
 * progress row. Each row holder gets a listener that relays its events to the adapter's
 * actionListener. Plain item clicks are turned into onItemClick calls that include the row's data.
 * On every bind, the row's extendAction is reset to report the row's category back through
 * onSubItemSelected.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.ViewGroup
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.viewholders.SublistProgramsViewHolder

class SubListProgramAdapter(
    private val actionListener: ExtendedActionListener<CatalogMenuItem>
) : CatalogBaseAdapter<SubListData>() {

    /**
     * getOrNull leaves positions beyond the list without an action. The lambda reads
     * holder.getItem() when it runs, not at bind time.
     */
    override fun onBindViewHolder(
        holder: CatalogBaseViewHolder<SubListData>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val data = items.getOrNull(position)
        data?.extendAction = {
            data.category?.let { item ->
                actionListener.onSubItemSelected(item, holder.getItem())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CatalogBaseViewHolder<SubListData> {
        // The progress holder is not typed for SubListData, so it is cast to fit the adapter's
        // return type.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            TYPE_PROGRESS -> SublistProgramsViewHolder.createProgressViewHolder(
                parent.context,
                parent
            ) as CatalogBaseViewHolder<SubListData>
            else -> {
                val view =
                    SublistProgramsViewHolder.createSubListView(parent.context, parent, actionListener)
                SublistProgramsViewHolder(view).apply {
                    // Forwards the row's events, attaching the row's data to plain clicks
                    view.setActionListener(object :
                        ExtendedActionListener<CatalogMenuItem> {
                        override fun onSubItemSelected(subItem: CatalogMenuItem, subListData: SubListData?) {
                            actionListener.onSubItemSelected(subItem, subListData)
                        }

                        override fun onFocusGained() {
                            actionListener.onFocusGained()
                        }

                        // A plain click carries no row data, so the row is looked up by
                        // bindingAdapterPosition. An unbound holder gives -1, and getOrNull then
                        // passes null.
                        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem) {
                            actionListener.onItemClick(viewHolder, item, items.getOrNull(bindingAdapterPosition))
                        }

                        override fun onItemClick(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem, subListData: SubListData?) {
                            actionListener.onItemClick(viewHolder, item, subListData)
                        }
                    })
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is SubListData.Progress -> TYPE_PROGRESS
            else -> TYPE_ITEM
        }
    }

    /**
     * Unlike CatalogProgramAdapter, this has no isLoaded check and no super call, so each call
     * appends another Progress row.
     */
    override fun markLoaded() {
        items += SubListData.Progress
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Expects at least one item. With an empty list, lastIndex is -1 and removeAt throws.
     */
    override fun removeLastItem() {
        val index = items.lastIndex
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_PROGRESS = 2
    }
}
