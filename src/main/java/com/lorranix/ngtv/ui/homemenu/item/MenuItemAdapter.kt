/*
 * Chooses between two row kinds for a list of MenuItem values. Rows whose isHeader flag is set get
 * a HeaderView built in code, and all other rows inflate an ItemMenuBinding. getItemViewType reads
 * the flag from items, and onCreateViewHolder turns that type into the matching holder.
 */
package com.lorranix.ngtv.ui.homemenu.item

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemMenuBinding
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadAdapter
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadViewHolder
import com.lorranix.ngtv.widgets.header.HeaderView

class MenuItemAdapter : BaseDpadAdapter<MenuItem, BaseDpadViewHolder<MenuItem>?>() {
    override fun getItemViewType(position: Int): Int {
        // A MenuItemHeader always passes isHeader true. A plain MenuItem with isHeader true also
        // gets the header holder, whose bindItem then leaves the view as it is.
        return if (items[position].isHeader) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDpadViewHolder<MenuItem> {
        val holder: BaseDpadViewHolder<MenuItem>
        if (viewType == VIEW_TYPE_HEADER) {
            val context = parent.context
            // The theme wrapper applies R.style.f to the header view instead of the parent's
            // theme. The layout params make the header fill the row's width and wrap its height.
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.f)
            val headerView = HeaderView(contextThemeWrapper)
            headerView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder = MenuItemHeaderViewHolder(headerView)
        } else {
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = MenuItemViewHolder(binding)
        }

        return holder
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_HEADER = 1
    }
}
