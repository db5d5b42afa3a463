/*
 * Shows season items as text rows whose width comes from widthCalculator when it returns a value.
 * Each row displays the item's title1() text.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder

class CatalogSeasonsAdapter : CatalogBaseAdapter<CatalogSeasonItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogBaseViewHolder<CatalogSeasonItem> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.U0, parent, false)
        // Item width is derived from the parent's usable width
        widthCalculator(
            (parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat()
        )?.let { width ->
            view.layoutParams = view.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = width.toInt()
            }
        }
        return SeasonsViewHolder(view)
    }

    inner class SeasonsViewHolder(itemView: View) : CatalogBaseViewHolder<CatalogSeasonItem>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.oa)
        private val label: View = titleView

        /**
         * Calls super.bind first so the base holder handles the item before the title is set.
         */
        override fun bind(item: CatalogSeasonItem) {
            super.bind(item)
            titleView.text = item.title1()
        }
    }
}
