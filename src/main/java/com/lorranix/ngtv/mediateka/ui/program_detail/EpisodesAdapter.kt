/*
 * A RecyclerView adapter for episode rows, built on SimpleAdapter. Each row inflates the same
 * layout and is bound by EpisodeViewHolder. Binding sets the title and chooses one of three badge
 * states from the item's watched and current flags. That choice recolours the badge background
 * and, in portrait orientation only, changes the title background to match. The focus listener
 * changes the title between marquee and end-ellipsis modes.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.utils.isPortrait

open class EpisodesAdapter : SimpleAdapter<MediatekaEpisodeExtended>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<MediatekaEpisodeExtended> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.b1, parent, false)
        return EpisodeViewHolder(view)
    }

    inner class EpisodeViewHolder(itemView: View) : SimpleViewHolder<MediatekaEpisodeExtended>(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.P9)
        private val badgeView: TextView = itemView.findViewById(R.id.O9)
        /**
         * mutate() lets setColor change only this row's drawable rather than the state shared with
         * other rows inflated from the same resource. The value is null when the background is not
         * a GradientDrawable, and colour changes are then skipped.
         */
        private val badgeBackground: GradientDrawable? = (badgeView.background?.mutate() as? GradientDrawable)

        init {
            // Бегущая строка заголовка, пока элемент в фокусе
            itemView.setOnFocusChangeListener(::onFocusChanged)
        }

        /**
         * The marquee scrolls only while the TextView is selected; unfocused rows go back to a
         * trailing ellipsis.
         */
        private fun onFocusChanged(v: View, focused: Boolean) {
            this.titleView.isSelected = focused
            this.titleView.ellipsize = if (focused) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        }

        override fun bind(item: MediatekaEpisodeExtended) {
            super.bind(item)
            titleView.setText(item.getEpisode().titlePart)

            // The checks run in order. Watched and current gives the paid badge, watched alone
            // gives the unavailable badge, and anything else hides the badge. For example,
            // watched=true with current=false shows the unavailable badge.
            if (item.isWatched() && item.isCurrent()) {
                showPaidBadge()
            } else if (item.isWatched()) {
                showUnavailableBadge()
            } else {
                hideBadge()
            }

            badgeView.requestLayout()
            titleView.requestLayout()
        }

        fun showUnavailableBadge() {
            badgeView.visibility = View.VISIBLE
            badgeView.setText(R.string.I2)
            badgeView.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.h, null))
            badgeBackground?.setColor(ResourcesCompat.getColor(itemView.resources, R.color.g, null))
            // Only portrait rows get a new title background; in landscape the title's background
            // is left unchanged.
            if (itemView.isPortrait) titleView.setBackgroundResource(R.drawable.e)
        }

        fun showPaidBadge() {
            badgeView.visibility = View.VISIBLE
            badgeView.setText(R.string.J2)
            badgeView.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.j, null))
            badgeBackground?.setColor(ResourcesCompat.getColor(itemView.resources, R.color.i, null))
            if (!itemView.isPortrait) return
            titleView.setBackgroundResource(R.drawable.f)
        }

        /**
         * GONE also frees the badge's space in the layout. In landscape the title background is
         * not reset here.
         */
        fun hideBadge() {
            badgeView.visibility = View.GONE
            if (!itemView.isPortrait) return
            titleView.setBackgroundResource(R.drawable.e)
        }
    }
}
