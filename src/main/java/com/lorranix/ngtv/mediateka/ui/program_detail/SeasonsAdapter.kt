/*
 * Binds MediatekaSeason items to item_season rows. Each row is sized from the screen width minus
 * the parent's padding, made clickable and focusable, and given rounded corners. The holder loads
 * the poster and the optional channel logo with Picasso and fills in the title, rating and
 * quality. Focus on a row marks it as selected.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.common.android.ext.setRoundedCornersRes
import com.lorranix.common.extensions.isNotNull
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.squareup.picasso.Picasso

open class SeasonsAdapter : SimpleAdapter<MediatekaSeason>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<MediatekaSeason> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false)
        // The screen width minus the parent's start and end padding, in pixels, is passed to the
        // adapter's width calculator, and the result is truncated to an Int for the row width. For
        // example, a 1920 px screen with 48 px of padding on each side passes 1824.
        val itemWidth = getWidthCalculator()((parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat())
        var mlp = view.layoutParams
        mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mlp.width = itemWidth.toInt()
        view.layoutParams = mlp
        view.isClickable = true
        view.isFocusable = true
        view.setRoundedCornersRes(R.dimen.corner_radius)
        return SeasonViewHolder(view)
    }

    inner class SeasonViewHolder(itemView: View) : SimpleViewHolder<MediatekaSeason>(itemView) {
        private var poster: ImageView = itemView.findViewById(R.id.poster)

        private var title: TextView = itemView.findViewById(R.id.title)

        private val channelLogo: ImageView? = itemView.findViewById(R.id.channel_logo)

        private val ratingView: RatingView? = itemView.findViewById(R.id.rating_view)

        private val qualityView: QualityView? = itemView.findViewById(R.id.quality_view)

        override fun bind(item: MediatekaSeason) {
            super.bind(item)

            val picasso = Picasso.get()
                    .load(item.poster)
                    .centerInside()
                    .error(R.drawable.poster_placeholder)
                    .placeholder(R.drawable.poster_placeholder)

            val maxHeightPoster = item.maxHeightPoster
            // A target width of 0 lets Picasso keep the aspect ratio at the season's maximum
            // poster height, and onlyScaleDown leaves smaller images at their own size.
            picasso.resize(0, maxHeightPoster).onlyScaleDown().into(poster)
            // Films show their full name without the type, and other seasons show only their part
            // name.
            title.text = if (item.isFilm) item.fullNameWithoutType else item.onlyPartName

            // The logo is hidden first, so a row that showed a logo for an earlier item does not
            // keep it when this season has none.
            channelLogo?.visibility = View.GONE
            item.channel?.logo?.let { Uri.parse(it) }?.let {
                channelLogo?.visibility = if (it.isNotNull()) View.VISIBLE else View.GONE
                Picasso.get().load(it).placeholder(com.lorranix.ngdialogs.R.drawable.ic_placeholder).into(channelLogo)
            }

            ratingView?.rating = item.ratingImdb
            qualityView?.quality = item.quality
        }

        private fun onFocusChange(view: View, focus: Boolean) {
            with(view) {
                // isSelected follows focus, so the row's selected state changes as focus moves
                // between rows.
                isSelected = focus
            }
        }

        init {
            with(itemView) {
                onFocusChangeListener =
                    View.OnFocusChangeListener { view: View, focus: Boolean -> onFocusChange(view, focus) }
            }
        }
    }
}
