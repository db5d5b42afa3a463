/*
 * Binds a genre to a row. A string-resource title is preferred over plain text, and a selection
 * indicator shows while the base bind marks the row activated.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Genre

class KinozalGenreViewHolder(itemView: View) : SimpleViewHolder<Genre>(itemView) {

    private val titleView = itemView.findViewById<TextView?>(R.id.T9)
    private val selectionIndicator = itemView.findViewById<View>(R.id.S5)

    override fun bind(item: Genre) {
        super.bind(item)

        val titleResId = item.titleResId
        if (titleResId != null && titleView != null) {
            titleView.setText(titleResId)
        } else {
            titleView?.text = item.title
        }
        // GONE frees the indicator's space when the row is not selected. This depends on
        // super.bind running first.
        selectionIndicator?.visibility = View.VISIBLE.takeIf { itemView.isActivated } ?: View.GONE
    }

    companion object {
        fun createView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.Q0, parent, false)
        }
    }
}
