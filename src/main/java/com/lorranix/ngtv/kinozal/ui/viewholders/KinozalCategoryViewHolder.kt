/*
 * Binds a catalog menu entry to a row. The title comes from a string resource when nameId1() gives
 * one, otherwise from title1(). The icon is loaded from a URL with a resource placeholder, or set
 * from the resource when there is no URL. One indicator shows focus and another shows the
 * activated state.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.squareup.picasso.Picasso

class KinozalCategoryViewHolder(
    itemView: View,
) : SimpleViewHolder<CatalogMenuItem>(itemView) {

    private val titleView: TextView? = itemView.findViewById(R.id.c5)
    private val iconView: ImageView? = itemView.findViewById(R.id.a5)
    private val activeIndicator = itemView.findViewById<View>(R.id.X4)
    private val focusIndicator = itemView.findViewById<View>(R.id.Y4)


    init {
        // This replaces any other focus listener on the row. INVISIBLE keeps the indicator's
        // space, so the layout does not shift when focus changes.
        itemView.setOnFocusChangeListener { v, focused ->
            focusIndicator?.visibility = View.VISIBLE.takeIf { focused } ?: View.INVISIBLE
        }
    }

    override fun bind(item: CatalogMenuItem) {
        super.bind(item)

        val nameId = item.nameId1()
        if (nameId != null && titleView != null) {
            titleView.setText(nameId)
        } else {
            titleView?.text = item.title1()
        }

        if (!item.iconUrl1().isNullOrBlank()) {
            Picasso.get()
                .load(item.iconUrl1())
                .placeholder(item.iconResId1())
                .into(iconView)
        } else {
            // On reuse, a load started for an earlier item could finish later and overwrite this
            // icon, so any pending request is cancelled first.
            iconView?.let { Picasso.get().cancelRequest(it) }
            iconView?.setImageResource(item.iconResId1())
        }

        // This reads the activated flag that super.bind sets above, so it must stay after that
        // call.
        activeIndicator?.visibility = View.VISIBLE.takeIf { itemView.isActivated } ?: View.INVISIBLE
    }

    companion object {
        fun createView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.Y, parent, false)
        }
    }
}
