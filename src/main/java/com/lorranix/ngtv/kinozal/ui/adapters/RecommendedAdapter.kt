/*
 * Shows recommended video tiles, each sized at creation from the screen width less the parent's
 * padding. RecommendedViewHolder rounds one inner view's corners once in init. On each bind it
 * sets the title, the progress, the poster (loaded with Picasso), an IMDb rating badge and a
 * quality badge. The quality badge's background is tinted with the quality's colour.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lorranix.common.android.ext.setRoundedCornersRes
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.squareup.picasso.Picasso

class RecommendedAdapter : SimpleAdapter<VideoItem>() {

    inner class RecommendedViewHolder(itemView: View) : SimpleViewHolder<VideoItem>(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.ja)
        private val posterView = itemView.findViewById<ImageView>(R.id.X5)

        private val progressBar = itemView.findViewById<SeekBar>(R.id.j8)
        private val ratingView = itemView.findViewById<TextView>(R.id.m8)
        private val qualityView = itemView.findViewById<TextView>(R.id.l8)

        /**
         * Corners are rounded once per holder rather than on every bind. The step is skipped when
         * the layout has no f6 view.
         */
        init {
            itemView.findViewById<View>(R.id.f6)?.run {
                setRoundedCornersRes(
                    com.lorranix.omegatv.auth.ui.R.dimen.f
                )
            }
        }

        override fun bind(item: VideoItem) {
            super.bind(item)

            titleView.text = item.title

            progressBar?.visibility = if (item.progress != null) View.VISIBLE else View.GONE
            progressBar.progress = item.progress ?: 0

            // Picasso shows i0 while the poster loads and when the load fails.
            Picasso.get().load(item.image?.small)
                .placeholder(R.drawable.i0)
                .error(R.drawable.i0)
                .into(posterView)

            // The rating badge is visible only for ratings above zero: 7.4 shows "7.4", while 0.0
            // hides the badge. The text is still set in both cases.
            ratingView?.run {
                visibility =
                    if (item.ratingImdbFloat > 0.0f) View.VISIBLE else View.GONE
            }
            ratingView?.text = item.ratingImdbFloat.toString()

            // The quality badge is hidden when the item has no quality, and in that case its text
            // is set to null.
            qualityView?.run {
                visibility = if (item.quality == null) View.GONE else View.VISIBLE
            }
            qualityView?.text = item.quality?.title

            // The background is cast to GradientDrawable so setColor can tint it with the
            // quality's colour resource. With no quality the tint is left untouched, but the badge
            // is already hidden.
            item.quality?.let {
                (qualityView?.background as GradientDrawable?)?.setColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        it.colorId,
                        null
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<VideoItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.S0, parent, false)

        val screenWidth =
            parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd
        val width = getWidthCalculator().invoke(screenWidth.toFloat()).toFloat()

        view.layoutParams = view.layoutParams.apply {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width.toInt()
        }

        return RecommendedViewHolder(view)
    }
}
