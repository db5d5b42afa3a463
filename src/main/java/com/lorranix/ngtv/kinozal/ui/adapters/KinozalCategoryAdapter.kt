/*
 * Adapter for catalog menu entries. Divider items get an inflated divider layout, and all other
 * items get a focusable, clickable view built by KinozalCategoryViewHolder. Both kinds are wrapped
 * in the same holder class. Showing and hiding progress are overridden to do nothing.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.ui.viewholders.KinozalCategoryViewHolder
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class KinozalCategoryAdapter : SimpleAdapter<CatalogMenuItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<CatalogMenuItem> {
        // Any view type other than TYPE_DEFAULT (here only TYPE_DIVIDER) gets the divider layout.
        val view: View = if (viewType != TYPE_DEFAULT) {
            LayoutInflater.from(parent.context).inflate(R.layout.Z, parent, false)
        } else {
            KinozalCategoryViewHolder.createView(parent.context, parent).apply {
                isFocusable = true
                isClickable = true
            }
        }
        return KinozalCategoryViewHolder(view)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Items flagged isDivider map to TYPE_DIVIDER, and all others map to TYPE_DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItems()[position].isDivider) TYPE_DIVIDER else TYPE_DEFAULT
    }

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_DIVIDER = 1
    }
}
