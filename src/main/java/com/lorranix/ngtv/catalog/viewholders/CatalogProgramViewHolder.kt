/*
 * Binds a program card: an optional channel name and logo, the title, watch progress, rating,
 * quality, a paid badge and a preview image. Views other than the title and image may be missing
 * from the layout. The preview is loaded with Glide and skipped when its URL equals the last one
 * bound, while channel logos go through Picasso. The companion inflates the sized, poster,
 * focusable, progress and "more" layouts. For horizontal lists it sets the width from a
 * caller-supplied function of the screen width minus the parent's horizontal padding.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorranix.common.android.ext.setRoundedCornersRes
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.squareup.picasso.Picasso

class CatalogProgramViewHolder(itemView: View, private val orientation: Int) : CatalogBaseViewHolder<CatalogProgramItem>(itemView) {
    private val channelNameView: TextView? = itemView.findViewById<TextView>(R.id.ia)
    private val channelLogoView: ImageView? = itemView.findViewById<ImageView>(R.id.u1)
    private val titleView: TextView = itemView.findViewById<TextView>(R.id.ja)
    private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.Y5)
    private val ratingView: RatingView? = itemView.findViewById<RatingView>(R.id.m8)
    private val qualityView: QualityView? = itemView.findViewById<QualityView>(R.id.l8)
    private val contentView: View? = itemView.findViewById<View>(R.id.z6)
    private val progressView: SeekBar? = itemView.findViewById<SeekBar>(R.id.j8)
    private val paidBadgeView: View? = itemView.findViewById<View>(R.id.x4)

    /**
     * URL last requested into imageView, null or empty while the default drawable is shown. bind
     * compares against it so a rebind with the same image does not reload.
     */
    private var lastImageUrl: String? = null

    init {
        // Rounded corners are applied once, at construction, not on each bind.
        contentView?.let {
            it.setRoundedCornersRes(com.lorranix.omegatv.auth.ui.R.dimen.f)
        }
    }

    private fun bindChannel(channel: Channel?) {
        // A null channel hides both views and blanks the name.
        channelNameView?.isVisible = channel != null
        channelLogoView?.isVisible = channel != null
        channelNameView?.text = channel?.getLocalizeName() ?: ""
        channelLogoView?.apply {
            Picasso.get()
                .load(channel?.logo?.toUri())
                .placeholder(com.lorranix.ngdialogs.R.drawable.a)
                .into(this)
        }
    }

    private fun bindPaidBadge(item: CatalogProgramItem) {
        // The badge needs both a channel and paid content, so an item without a channel never
        // shows it.
        paidBadgeView?.isVisible = item.getChannel1() != null && item.isPaidContent1()
    }

    override fun bind(item: CatalogProgramItem) {
        super.bind(item)

        bindChannel(item.getChannel1())

        titleView.text = item.title1()
        // A null progress hides the bar and resets it to 0, so a recycled row shows no stale
        // value.
        progressView?.isVisible = item.progress1() != null
        progressView?.progress = item.progress1() ?: 0
        ratingView?.rating = item.ratingImdbFloat1()
        qualityView?.quality = item.quality1()
        // Compared with the URL from this holder's previous bind, so a recycled holder reloads
        // only when the image changes. A null or empty URL clears any Glide request and shows the
        // default drawable.
        if (lastImageUrl != item.imageSmall1()) {
            if (item.imageSmall1().isNullOrEmpty()) {
                Glide.with(itemView.context).clear(imageView)
                imageView.setImageResource(R.drawable.i0)
            } else {
                Glide.with(itemView.context)
                    .load(item.imageSmall1())
                    .error(R.drawable.i0)
                    .placeholder(R.drawable.i0)
                    .into(imageView)
            }
            lastImageUrl = item.imageSmall1()
        }
        // The default drawable is reapplied on every bind without an image, even when the URL
        // matched and the load was skipped.
        if (lastImageUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.i0)
        }
        bindPaidBadge(item)
    }

    companion object {
        fun createSizedView(context: Context, parent: ViewGroup, orientation: Int, calculateWith: (Float) -> Float?): View {
            return LayoutInflater.from(context).inflate(R.layout.p, parent, false).apply {
                // Only horizontal lists resize the card; vertical ones keep the layout's own
                // parameters.
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Example: a 1920 px wide screen with 48 px padding on each side passes 1824.
                    // If calculateWith returns 300.5, the width becomes 300 after truncation. A
                    // null result keeps the inflated width.
                    val size = calculateWith((parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat())
                    size?.let {
                        layoutParams = layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = it.toInt()
                        }
                    }
                }
            }
        }

        fun createPosterView(context: Context, parent: ViewGroup, orientation: Int, calculateWith: (Float) -> Float?): View {
            return LayoutInflater.from(context).inflate(R.layout.q, parent, false).apply {
                // Same horizontal sizing as createSizedView, applied to the poster layout.
                if (orientation == RecyclerView.HORIZONTAL) {
                    val size = calculateWith((parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat())
                    size?.let {
                        layoutParams = layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = it.toInt()
                        }
                    }
                }
            }
        }

        fun createFocusableView(context: Context, parent: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.r, parent, false).apply {
                // Focusable and clickable are forced on, so the card can take focus and clicks.
                isFocusable = true
                isClickable = true
            }
        }

        fun createProgressViewHolder(
            context: Context,
            parent: ViewGroup?
        ): CatalogBaseViewHolder<CatalogProgramItem> {
            val v = LayoutInflater.from(context).inflate(R.layout.T0, parent, false).apply {
                // The progress row is neither focusable nor clickable, so focus cannot land on it.
                // It gets a bare base holder.
                isFocusable = false
                isClickable = false
            }
            return object : CatalogBaseViewHolder<CatalogProgramItem>(v) {}
        }

        fun createMoreViewHolder(
            context: Context,
            parent: ViewGroup,
            orientation: Int,
            calculateWith: (Float) -> Float?
        ): CatalogBaseViewHolder<CatalogProgramItem> {
            val v = LayoutInflater.from(context).inflate(R.layout.R0, parent, false).apply {
                // Sized like the program cards, so the "more" item lines up with them in a
                // horizontal row.
                if (orientation == RecyclerView.HORIZONTAL) {
                    val size = calculateWith((parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd).toFloat())
                    size?.let {
                        layoutParams = layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = it.toInt()
                        }
                    }
                }
            }
            return object : CatalogBaseViewHolder<CatalogProgramItem>(v) {}
        }
    }
}
