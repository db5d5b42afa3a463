/*
 * Adapter for episode rows. It picks one of two layouts depending on whether an episode has a
 * small image, and can force each row's width from the screen width through widthCalculator. Each
 * holder loads the image with Glide, shows the title and an optional progress bar, and sets a
 * status badge whose text and colors mark the item as current, watched or neither. Holders are
 * inner classes, so they can reach adapter members.
 */
package com.lorranix.ngtv.catalog.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.utils.isPortrait

class CatalogEpisodesAdapter : CatalogBaseAdapter<CatalogEpisodeItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CatalogBaseViewHolder<CatalogEpisodeItem> {

        val inflater = LayoutInflater.from(parent.context)

        // View type 1 (the item has a small image) uses one layout, and every other type uses the
        // other.
        val view = inflater.inflate(
            when (viewType) {
                1 -> R.layout.n
                else -> R.layout.o
            }, parent, false
        )

        val metrics = parent.resources.displayMetrics
        // Screen width minus the parent's horizontal padding. For example, 1920 − 40 − 40 = 1840
        // px.
        val availWidth = metrics.widthPixels.toFloat() - parent.paddingStart - parent.paddingEnd
        val width = widthCalculator(availWidth)
        // When the calculator returns null, the layout params from inflation are kept as they are.
        width?.let {
            val lp = view.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = width.toInt()
            view.layoutParams = lp
        }
        return EpisodeViewHolder(view)
    }

    inner class EpisodeViewHolder(itemView: View) : CatalogBaseViewHolder<CatalogEpisodeItem>(
        itemView
    ) {
        /**
         * Nullable, so a layout without this view skips image loading.
         */
        private var imageView: ImageView? = itemView.findViewById(R.id.R5)
        private var titleView: TextView = itemView.findViewById(R.id.P9)
        private var statusView: TextView = itemView.findViewById(R.id.O9)
        /**
         * mutate() gives this row its own drawable state, so recoloring one badge does not change
         * other views that share the same background.
         */
        private val statusBackground: GradientDrawable? =
            (statusView.background?.mutate() as? GradientDrawable)
        private val progressBar = itemView.findViewById<SeekBar>(R.id.j8)

        override fun bind(item: CatalogEpisodeItem) {
            super.bind(item)
            imageView?.let { imView ->
                Glide
                    .with(itemView.context)
                    .load(item.imagesSmall1())
                    .centerCrop()
                    .error(R.drawable.i0)
                    .placeholder(R.drawable.i0)
                    .into(imView)
            }

            titleView.text = item.title1()

            // The bar is shown only when progress1 is non-null, and its value then falls back to
            // 0.
            progressBar?.visibility =
                when {
                    item.progress1() != null -> View.VISIBLE
                    else -> View.GONE
                }
            progressBar.progress = (item.progress1() ?: 0)

            // isCurrent1 takes priority over isWatched1 when both are true.
            when {
                item.isCurrent1() -> showCurrent()
                item.isWatched1() -> showWatched()
                else -> hideStatus()
            }

            // A new text or visibility can change these views' sizes, so a relayout is requested.
            statusView.requestLayout()
            titleView.requestLayout()
        }


        /**
         * Sets the badge text, text color and background color as one set. showCurrent does the
         * same with other resources.
         */
        fun showWatched() {
            statusView.visibility = View.VISIBLE
            statusView.setText(R.string.I2)
            statusView.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.h,
                    null
                )
            )
            statusBackground?.setColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.g,
                    null
                )
            )
        }

        fun showCurrent() {
            statusView.visibility = View.VISIBLE
            statusView.setText(R.string.J2)
            statusView.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.j,
                    null
                )
            )
            statusBackground?.setColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.i,
                    null
                )
            )
        }

        fun hideStatus() {
            statusView.visibility = View.GONE
            itemView.isPortrait
        }
    }

    /**
     * Must agree with onCreateViewHolder: 1 selects the image layout, and 2 falls to the else
     * branch.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].imagesSmall1()) {
        null -> 2
        else -> 1
    }

}
