/*
 * Extends the catalog list listener with callbacks that carry the sub-list row involved.
 */
package com.lorranix.ngtv.catalog.adapters

import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView

interface ExtendedActionListener<T> : BaseCatalogRecyclerView.ActionListener<CatalogProgramItem> {
    /**
     * The row's data may be null when it is not known.
     */
    fun onSubItemSelected(subItem: T, subListData: SubListData?)
    fun onItemClick(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem, subListData: SubListData?)
}
