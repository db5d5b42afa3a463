/*
 * Binds a filter group to a header row and decides whether that row reacts to focus and clicks.
 * Each bind sets the title, a comma-joined subtitle of the selected options' titles and an
 * optional icon, and hides the subtitle and icon when there is nothing to show. The three
 * factories inflate different layouts but return the same holder, so all layouts share one
 * binding; every view is looked up as nullable, so a layout may leave any of them out.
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

class HeaderHolder(itemView: View) : SimpleViewHolder<Filter<Any>>(itemView) {
    private val titleView: TextView? = itemView.findViewById(R.id.u5)
    private val iconView: ImageView? = itemView.findViewById(R.id.r5)
    private val filtersView: TextView? = itemView.findViewById(R.id.t5)

    override fun bind(item: Filter<Any>) {
        super.bind(item)

        // A string resource id takes precedence over the plain titleFilter text.
        item.titleIdFilter?.let { titleId -> titleView?.setText(titleId) } ?: run { titleView?.text = item.titleFilter }

        // With options A (selected), B and C (selected) this gives "A, C"; no selected option
        // gives an empty string and no option list gives null, and both hide the subtitle below.
        val filterValues = item.getFilters()
                ?.asSequence()
                ?.filter { it.isSelected }
                ?.joinToString { it.titleFilter.toString() }
        filtersView?.text = filterValues
        filtersView?.visibility = if (filterValues.isNullOrBlank()) View.GONE else View.VISIBLE
        iconView?.visibility = if (item.resIdIcon == null) View.GONE else View.VISIBLE
        item.resIdIcon?.let { iconView?.setImageResource(it) }
        // Focusable only when the group has options or its typeId is -7; clickable also covers
        // rows flagged isHeader, even without options.
        itemView.isFocusable = !item.getFilters().isNullOrEmpty() || item.typeId == -7
        itemView.isClickable = itemView.isFocusable || item.isHeader
    }

    companion object {
        fun createHeaderHolder(parent: ViewGroup): SimpleViewHolder<Filter<Any>> {
            val holder = LayoutInflater.from(parent.context).inflate(R.layout.filter_group_item, parent, false)
            return HeaderHolder(holder)
        }

        fun createCompactHeaderHolder(parent: ViewGroup): SimpleViewHolder<Filter<Any>> {
            val holder = LayoutInflater.from(parent.context).inflate(R.layout.filter_group_item_compact, parent, false)
            return HeaderHolder(holder)
        }

        fun createWideHeaderHolder(parent: ViewGroup): SimpleViewHolder<Filter<Any>> {
            val holder = LayoutInflater.from(parent.context).inflate(R.layout.filter_group_item_wide, parent, false)
            return HeaderHolder(holder)
        }
    }
}
