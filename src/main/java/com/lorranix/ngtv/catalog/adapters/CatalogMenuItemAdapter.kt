/*
 * Adapter for catalog menu items. Divider items get an inflated layout, and all others get a
 * focusable, clickable view from CatalogMenuItemViewHolder. Both use the same holder class. The
 * loading and last-item-removal hooks are disabled here.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.viewholders.CatalogMenuItemViewHolder

class CatalogMenuItemAdapter : CatalogBaseAdapter<CatalogMenuItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CatalogBaseViewHolder<CatalogMenuItem> {

        val view =
            if (viewType == 0) {
                CatalogMenuItemViewHolder.createView(parent.context, parent).apply {
                    isFocusable = true
                    isClickable = true
                }
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.Z, parent, false)
            }

        return CatalogMenuItemViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CatalogMenuItem.Divider -> 1
            else -> 0
        }
    }

    /**
     * Left empty, so the loaded flag stays false here.
     */
    override fun markLoaded() {
    }

    /**
     * Left empty, so the last menu item is never removed.
     */
    override fun removeLastItem() {
    }
}
