/*
 * Adapter for seasons. Each holder shows only the season title. onCreateViewHolder gives every
 * inflated entry the same width, derived from the screen width minus the parent's horizontal
 * padding, and lets the height wrap its content.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class SeasonsAdapter : SimpleAdapter<Season>() {

    inner class SeasonsViewHolder(itemView: View) : SimpleViewHolder<Season>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.oa)
        private val titleRoot: View = titleView

        override fun bind(item: Season) {
            super.bind(item)
            titleView.text = item.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SimpleViewHolder<Season> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.U0, parent, false)

        // For example, a 1280 px display with 32 px padding on each side passes 1216f to the width
        // calculator, and the result is truncated to a whole-pixel width.
        val screenWidth =
            parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd
        val width = getWidthCalculator().invoke(screenWidth.toFloat()).toFloat()

        view.layoutParams = view.layoutParams.apply {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width.toInt()
        }
        return SeasonsViewHolder(view)
    }
}
