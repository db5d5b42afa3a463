/*
 * Adapter for genre lists that mixes normal genre rows with dividers. getItemViewType marks
 * Divider items, and onCreateViewHolder then builds either a divider view or a focusable,
 * clickable genre view. Both kinds go to the same viewholder type.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.ViewGroup
import com.lorranix.ngtv.catalog.data.CatalogGenreItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.viewholders.CatalogGenreViewHolder

class CatalogGenreAdapter : CatalogBaseAdapter<CatalogGenreItem>() {

    companion object {
        private const val defaultViewType: Int = 0
        private const val dividerViewType: Int = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CatalogBaseViewHolder<CatalogGenreItem> {
        // Divider views are built without the focus and click flags set on genre rows.
        return if (viewType == dividerViewType) {
            CatalogGenreViewHolder.createDividerView(parent.context, parent)
        } else {
            val view = CatalogGenreViewHolder.createView(parent.context, parent).apply {
                isFocusable = true
                isClickable = true
            }
            CatalogGenreViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only CatalogGenreItem.Divider maps to the divider type, and every other item uses the
        // default.
        return if (items[position] is CatalogGenreItem.Divider) {
            dividerViewType
        } else {
            defaultViewType
        }
    }
}
