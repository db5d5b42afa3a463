/*
 * Builds the row items for a list of people, each showing an image loaded with Glide and a name.
 * When widthCalculator returns a width, onCreateViewHolder applies it to the inflated view.
 * Otherwise the layout's own size is kept.
 */
package com.lorranix.ngtv.catalog.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder

class CatalogPersonsAdapter : CatalogBaseAdapter<CatalogPersonItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogBaseViewHolder<CatalogPersonItem> {
        // Inflated with attachToRoot false so the RecyclerView can attach the view itself; the
        // layoutParams it reads below come from the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.L0, parent, false)
        // Item width is derived from the parent's usable width
        widthCalculator(
            (parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat()
        )?.let { width ->
            view.layoutParams = view.layoutParams.apply {
                // For example, a 1920 px wide screen with 48 px padding on each side passes 1824f
                // to widthCalculator.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = width.toInt()
            }
        }
        return ActorsViewHolder(view)
    }

    inner class ActorsViewHolder(itemView: View) : CatalogBaseViewHolder<CatalogPersonItem>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.O5)
        private val container: View = itemView.findViewById(R.id.n)
        private val nameView: TextView = itemView.findViewById(R.id.G9)

        /**
         * The Target returned by into() is not kept, which the lint check would otherwise flag.
         */
        @SuppressLint("CheckResult")
        override fun bind(item: CatalogPersonItem) {
            super.bind(item)
            // The same drawable serves while loading and on failure, so a missing or broken image
            // still shows a placeholder.
            Glide.with(itemView.context).load(item.imageSmall1())
                .error(R.drawable.r0)
                .placeholder(R.drawable.r0)
                .into(imageView)
            nameView.text = item.name1()
        }

    }
}
