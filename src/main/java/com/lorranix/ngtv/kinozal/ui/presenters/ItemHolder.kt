/*
 * Binds one selectable Filter option to a row from the filter_item layout, titled like
 * HeaderHolder rows: a string resource id first, otherwise titleFilter. The option's isSelected
 * flag is written to the row and to its optional marker view on every bind, so a recycled row
 * rebound to an unselected option loses its old selection and default focus.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class ItemHolder(itemView: View) : SimpleViewHolder<Filter<Any>>(itemView) {
    private val titleView: TextView? = itemView.findViewById(R.id.u5)
    private val iconView: ImageView? = itemView.findViewById(R.id.r5)
    private val selectableView: View? = itemView.findViewById(R.id.s5)

    override fun bind(item: Filter<Any>) {
        super.bind(item)

        item.titleIdFilter?.let { titleId -> titleView?.setText(titleId) } ?: run { titleView?.text = item.titleFilter }
        itemView.isSelected = item.isSelected
        // The chosen item is its list's default focus (the sort popup opens on it).
        itemView.isFocusedByDefault = item.isSelected
        selectableView?.isSelected = item.isSelected
    }

    companion object {
        fun createItemHolder(parent: ViewGroup) : SimpleViewHolder<Filter<Any>> {
            val holder = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
            return ItemHolder(holder)
        }
    }
}
