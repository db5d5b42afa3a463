/*
 * Shows episode tiles. onCreateViewHolder inflates a tile and fixes its width from the screen
 * width less the parent's padding. Each EpisodeViewHolder then binds the episode's small image,
 * title and optional watch progress. The width is set only at creation, so reused holders keep it
 * across binds.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class EpisodesAdapter : SimpleAdapter<Episode>() {

    inner class EpisodeViewHolder(itemView: View) : SimpleViewHolder<Episode>(itemView) {
        private var imageView: ImageView = itemView.findViewById(R.id.R5)
        private var titleView: TextView = itemView.findViewById(R.id.P9)

        private var posterView: View = imageView

        private val progressBar = itemView.findViewById<SeekBar>(R.id.j8)
        private val accentColor = ResourcesCompat.getColor(itemView.resources, R.color.e, null)

        override fun bind(item: Episode) {
            super.bind(item)

            // The image is center-cropped. The i0 drawable shows while the image loads and when
            // there is no image or the load fails.
            val glide = Glide.with(itemView.context)
            glide.load(item.images?.small)
                .centerCrop()
                .error(R.drawable.i0)
                .placeholder(R.drawable.i0)
                .into(imageView)

            titleView.text = item.title

            // A null progress hides the bar and resets its value to 0, so a reused holder does not
            // carry over an earlier episode's progress.
            progressBar?.visibility = if (item.progress != null) View.VISIBLE else View.GONE
            progressBar.progress = item.progress ?: 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<Episode> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.n, parent, false)

        // The usable width comes from display metrics, not from the parent's measured width. For
        // example, 1920 px minus 48 px padding on each side gives 1824 px. The width calculator
        // maps that to a tile width, which is truncated to whole pixels.
        val screenWidth =
            parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd
        val width = getWidthCalculator().invoke(screenWidth.toFloat()).toFloat()

        view.layoutParams = view.layoutParams.apply {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width.toInt()
        }

        return EpisodeViewHolder(view)
    }
}
