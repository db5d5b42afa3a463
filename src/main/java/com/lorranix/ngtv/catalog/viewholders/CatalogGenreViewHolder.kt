/*
 * Binds a genre entry: the title comes from a string resource when the item has one and from its
 * text title otherwise, then the icon is chosen from the activated state that super.bind sets.
 * Companion factories inflate the plain genre row and a divider row, which is wrapped in an
 * anonymous holder with only base behaviour.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogGenreItem

class CatalogGenreViewHolder(itemView: View) : CatalogBaseViewHolder<CatalogGenreItem>(itemView) {
    private val titleView: TextView? = itemView.findViewById<TextView>(R.id.T9)
    private val iconView: ImageView? = itemView.findViewById<ImageView>(R.id.S5)

    override fun bind(item: CatalogGenreItem) {
        super.bind(item)
        item.titleResId1()?.let {
            titleView?.setText(it)
        } ?: run {
            titleView?.text = item.title1()
        }

        // This must run after super.bind, which sets isActivated. Activated rows show the fixed
        // drawable whatever kind of genre they hold.
        if (itemView.isActivated) {
            iconView?.setImageResource(R.drawable.B)
            iconView!!.isVisible = true
        } else {
            // Inactive rows show an icon only for the All entry, using that entry's own resource.
            // Every other genre hides the icon.
            when (item) {
                is CatalogGenreItem.All -> {
                    iconView?.setImageResource(item.iconResId1())
                    iconView!!.isVisible = true
                }
                else -> {
                    iconView!!.isVisible = false
                }
            }
        }
    }

    companion object {
        fun createDividerView(
            context: Context?,
            parent: ViewGroup
        ): CatalogBaseViewHolder<CatalogGenreItem> {
            val dividerCategoryView = LayoutInflater.from(context).inflate(R.layout.e0, parent, false)
            return object : CatalogBaseViewHolder<CatalogGenreItem>(dividerCategoryView) {}
        }

        fun createView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.Q0, parent, false)
        }
    }
}
