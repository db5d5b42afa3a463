/*
 * Binds a menu entry's title and icon. A remote icon is loaded with Picasso when the item has a
 * non-blank URL, and a local resource is used otherwise. The last URL and the last resource id are
 * cached, so a rebind with the same icon skips reloading.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.squareup.picasso.Picasso

class CatalogMenuItemViewHolder(itemView: View) : CatalogBaseViewHolder<CatalogMenuItem>(itemView) {
    private val titleView: TextView? = itemView.findViewById<TextView>(R.id.c5)
    private val iconView: ImageView? = itemView.findViewById<ImageView>(R.id.a5)
    private var lastIconUrl: String? = null
    private var lastIconResId: Int? = null

    override fun bind(item: CatalogMenuItem) {
        super.bind(item)
        item.nameId1()?.let {
            titleView?.setText(it)
        } ?: run {
            titleView?.text = item.title1()
        }

        if (!item.iconUrl1().isNullOrBlank()) {
            if (lastIconUrl != item.iconUrl1()) {
                Picasso.get().load(item.iconUrl1())
                    .placeholder(item.iconResId1())
                    .into(iconView)
                lastIconUrl = item.iconUrl1()
            }
            // Cleared so that a later item with a resource icon is always applied, even when its
            // id matches one shown before the URL.
            lastIconResId = null
        } else {
            if (lastIconResId == null || lastIconResId != item.iconResId1()) {
                // Any pending URL load is cancelled first, so a late remote image cannot overwrite
                // the resource icon.
                iconView?.let { Picasso.get().cancelRequest(it) }
                iconView?.setImageResource(item.iconResId1())
                lastIconResId = item.iconResId1()
            }
            lastIconUrl = null
        }
    }

    companion object {
        fun createView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.m, parent, false)
        }
    }
}
