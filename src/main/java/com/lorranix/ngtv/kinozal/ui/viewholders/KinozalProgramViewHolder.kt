/*
 * Binds a catalog program to a poster card with its title, an optional progress bar, a small image
 * loaded by Picasso, a rating and a quality badge tinted by that quality's colour. The companion
 * inflates the card view and builds two more holders: a "more" card and a progress row that cannot
 * be focused or clicked. For horizontal lists the card width is derived from the screen width,
 * scaled by orientation and reduced by the parent's horizontal padding. The caller's calculateWith
 * turns that usable width into a card width, so each list sets its own column sizing.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.android.ext.setRoundedCornersRes
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.squareup.picasso.Picasso

class KinozalProgramViewHolder(
    itemView: View,
    private val orientation: Int,
) : SimpleViewHolder<CatalogProgramItem>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.ja)
    private val posterView: ImageView = itemView.findViewById(R.id.X5)
    private val progressBar = itemView.findViewById<SeekBar>(R.id.j8)
    private val ratingView: RatingView? = itemView.findViewById(R.id.m8)
    private val qualityView: QualityView? = itemView.findViewById(R.id.l8)
    private val dividerView: View? = itemView.findViewById(R.id.f6)

    init {
        // This is done once at creation because the divider's shape does not depend on the bound
        // item.
        dividerView?.setRoundedCornersRes(com.lorranix.omegatv.auth.ui.R.dimen.f)
    }

    override fun bind(item: CatalogProgramItem) {
        super.bind(item)
        titleView.setText(item.title1())
        progressBar?.visibility = View.VISIBLE.takeIf { item.progress1() != null } ?: View.GONE
        // A null progress falls back to 0, so a reused card does not keep the previous item's bar
        // value.
        progressBar.progress = item.progress1() ?: 0
        // The same drawable serves as placeholder and error image, so a failed load still leaves a
        // poster shape.
        Picasso.get().load(item.imageSmall1()).placeholder(R.drawable.i0).error(R.drawable.i0).into(posterView)

        ratingView?.rating = item.ratingImdbFloat1()
        qualityView?.quality = item.quality1()
        // The tint is set only for a non-null quality. It requires the badge background to be a
        // GradientDrawable; a null background skips the call.
        item.quality1()?.let {
            (qualityView?.background as GradientDrawable?)?.setColor(
                ResourcesCompat.getColor(itemView.resources, it.colorId, null)
            )
        }
    }

    companion object {
        private const val dimAlpha = 0.9f

        /**
         * Portrait uses the full screen width, and every other orientation uses 73 percent of it.
         */
        private fun scaleFor(context: Context): Float {
            return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                1f else 0.73f
        }

        fun createMoreViewHolder(
            context: Context,
            parent: ViewGroup,
            orientation: Int,
            calculateWith: (width: Float) -> Number,
        ): SimpleViewHolder<CatalogProgramItem> {
            val view = LayoutInflater.from(context).inflate(R.layout.R0, parent, false)
            if (orientation == RecyclerView.HORIZONTAL) {
                // Only horizontal lists get a fixed width. For example, a landscape screen 1920
                // pixels wide gives 1920 × 0.73 = 1401.6, and with 48 pixels of padding on each
                // side that leaves 1305.6 for calculateWith. Its result is then truncated toward
                // zero by toInt().
                view.layoutParams.width = calculateWith(
                    parent.resources.displayMetrics.widthPixels * scaleFor(context)
                            - parent.paddingStart - parent.paddingEnd
                ).toFloat().toInt()
            }
            // This adds nothing to the base bind, so the card only records its item and activated
            // state.
            return object : SimpleViewHolder<CatalogProgramItem>(view) {
                override fun bind(item: CatalogProgramItem) {
                    super.bind(item)
                }
            }
        }

        fun createProgressViewHolder(context: Context, parent: ViewGroup?): SimpleViewHolder<CatalogProgramItem> {
            val view = LayoutInflater.from(context).inflate(R.layout.T0, parent, false).apply {
                // This keeps the loading row from taking focus or clicks while it is shown.
                isFocusable = false
                isClickable = false
            }
            return object : SimpleViewHolder<CatalogProgramItem>(view) {}
        }

        fun createItemView(
            context: Context,
            parent: ViewGroup,
            orientation: Int,
            calculateWith: (width: Float) -> Number,
        ): View {
            val view = LayoutInflater.from(context).inflate(R.layout.S0, parent, false)
            if (orientation == RecyclerView.HORIZONTAL) {
                // This uses the same width rule as createMoreViewHolder, so regular and "more"
                // cards line up.
                view.layoutParams.width = calculateWith(
                    parent.resources.displayMetrics.widthPixels * scaleFor(context)
                            - parent.paddingStart - parent.paddingEnd
                ).toFloat().toInt()
            }
            return view
        }
    }
}
