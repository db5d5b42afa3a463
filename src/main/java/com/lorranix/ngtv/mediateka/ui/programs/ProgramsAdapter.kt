/*
 * Feeds a grid of programs into an expandable recycler adapter, with a trailing progress row while
 * the next page loads. The pagination calls addProgressItem before fetching, then
 * removeProgressItem and appendItems when results arrive, so the progress row has to be the last
 * item when it is removed. getItemViewType tells that sentinel apart from real programs, and
 * onCreateViewHolder builds either a MediatekaItemViewHolder or an inert
 * MediatekaItemProgressHolder to match. Item holders bind title, channel, rating, quality and
 * poster, and compute a grow-and-shift focus animation that keeps the cells of a five-column grid
 * inside the parent.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import android.graphics.Point
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.lorranix.common.android.ext.setRoundedCornersRes
import com.lorranix.ngdialogs.R as DialogsR
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter
import com.squareup.picasso.Picasso

class ProgramsAdapter : BaseExpandableAdapter<MediatekaProgram>() {

    private var handler = Handler()

    /**
     * Appends the ProgramProgressItem sentinel at the end; each call adds one more entry, so it
     * should be paired with removeProgressItem.
     */
    fun addProgressItem() {
        items.add(MediatekaProgram.ProgramProgressItem)
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Removes whatever item is last, not the sentinel by identity, so it relies on the sentinel
     * having been appended most recently; on an empty list it does nothing.
     */
    fun removeProgressItem() {
        val position = items.lastIndex
        if (position >= 0) {
            items.removeAt(items.lastIndex)
            notifyItemRemoved(position)
        }
    }

    /**
     * The range insert starts at the old size: with 20 items and 10 new ones, positions 20 to 29
     * are notified. An empty list notifies a zero-length range.
     */
    fun appendItems(newData: List<MediatekaProgram>) {
        val positionStart = items.size
        items.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseExpandableViewHolder<MediatekaProgram> {
        // Every view type other than VIEW_TYPE_PROGRESS gets a full item holder.
        return if (viewType != VIEW_TYPE_PROGRESS) {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.Z0, parent, false)

            v.isFocusable = true
            v.isClickable = true

            // The parent's width and height are read once, when the holder is created;
            // computeTranslationY uses the height as the grid's lower bound.
            MediatekaItemViewHolder(
                    v,
                    Point(parent.width, parent.height),
                    handler
            )
        } else {
            // The progress view is built in code, so it takes the default null attrs.
            val v = ProgramProgressView(parent.context)
            return MediatekaItemProgressHolder(v)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is MediatekaProgram.ProgramProgressItem) {
            VIEW_TYPE_PROGRESS
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Item ids come from the program's id, widened to Long.
     */
    override fun getItemId(position: Int) = (items[position] as MediatekaProgram).id.toLong()

    /**
     * Holder for a real program: it binds the program's data, remembers the bound program and its
     * last poster URL, and owns the focus grow animation.
     */
    inner class MediatekaItemViewHolder(
            itemView: View,
            private val parentSize: Point,
            private val handler: Handler
    ) : BaseExpandableViewHolder<MediatekaProgram>(itemView) {

        private var progressView: View? = itemView.findViewById(R.id.W4)
        private val titleView: TextView = itemView.findViewById(R.id.ja)
        // Views typed as nullable may be missing from the layout, so every use of them goes
        // through a safe call.
        private val channelView: TextView? = itemView.findViewById(R.id.ia)
        private val tagsView: TextView? = itemView.findViewById(R.id.ka)
        private val logoView: ImageView? = itemView.findViewById(R.id.P5)
        private val posterView: ImageView = itemView.findViewById(R.id.Y5)
        private val ratingView: RatingView? = itemView.findViewById(R.id.m8)
        private val qualityView: QualityView? = itemView.findViewById(R.id.l8)
        private val focusView: View? = itemView.findViewById(R.id.z6)
        // Holds the last poster URL handed to the image loader, so binding the same poster again
        // skips a reload; reset clears it.
        private var posterUrl: String? = null
        // A dimension in pixels, used both as the translation step and as the z elevation of the
        // focused item.
        private val focusOffset = itemView.context.resources.getDimension(R.dimen.h)
        // Has to match the grid's span count, or computeTranslationX shifts the wrong columns.
        private val columnCount = 5
        private val focusMultiplier = 3
        // Scale at which the item grows by focusMultiplier * focusOffset in width
        private val scaleForFocused by lazy {
            // Because it is lazy, the value is cached from the first read, so that read must come
            // after measurement. With an offset of 4px, a multiplier of 3 and a width of 240, it
            // gives 1 + 12/240 = 1.05.
            1 + focusMultiplier * focusOffset / (itemView.measuredWidth)
        }
        private var program: MediatekaProgram? = null
        private val resetRunnable = Runnable {
            resetScale(itemView)
        }
        private val focusRunnable = Runnable {
            applyFocusAnimation(itemView, this)
        }

        init {
            isExpanded = true
            focusView?.setRoundedCornersRes(com.lorranix.omegatv.auth.ui.R.dimen.f)
        }

        // Edge columns are shifted inward so the scaled item stays inside the grid
        private fun computeTranslationX() =
            when (adapterPosition % columnCount) {
                // With 5 columns, position 10 is column 0 and moves right by 0.6 * 3 *
                // focusOffset; position 14 is column 4 and moves left by the same amount.
                0                -> 0.6f * focusMultiplier * focusOffset
                columnCount - 1 -> -0.6f * focusMultiplier * focusOffset
                else            -> 0f
            }

        // Vertical counterpart: a cell whose grown top would pass above 0 moves down, and a cell
        // whose grown extent would pass parentSize.y moves up, by the same step as the horizontal
        // shift.
        private fun computeTranslationY() = when {
            itemView.y - (itemView.measuredHeight * (scaleForFocused - 1)) < 0f               ->
                0.6f * focusMultiplier * focusOffset

            itemView.y + (itemView.measuredHeight * (scaleForFocused - 1 + 1)) > parentSize.y ->
                -0.6f * focusMultiplier * focusOffset

            else                                                                              -> 0f
        }

        private fun applyFocusAnimation(v: View, holder: MediatekaItemViewHolder) {
            // The animation starts only when the view is at its rest translation, because
            // translationXBy and translationYBy are relative and repeated focus events would
            // otherwise add up.
            if (v.translationX == 0f && v.translationY == 0f) {
                v.animate()
                        .setDuration(400)
                        .translationYBy(holder.computeTranslationY())
                        .translationXBy(holder.computeTranslationX())
                        .scaleX(holder.scaleForFocused)
                        .scaleY(holder.scaleForFocused)
                        .z(holder.focusOffset)
                        .start()
            }
        }

        // Absolute targets undo any offsets that have built up, and z drops to -10 so that a
        // focused neighbour at focusOffset draws above this item.
        private fun resetScale(v: View) {
            v.animate()
                    .setDuration(100)
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .z(-10f)
                    .start()
        }

        override fun bindItem(item: Any?) {
            val mediateka = item as MediatekaProgram
            // Cancels any Picasso request still aimed at the poster view from an earlier bind
            // before rebinding.
            Picasso.get().cancelRequest(posterView)
            program = mediateka
            titleView.text = mediateka.fullNameWithoutType
            bindChannel(mediateka.channel)
            ratingView?.rating = mediateka.ratingImdb
            qualityView?.quality = mediateka.quality

            // A load happens only when the URL differs from the last one bound; a null or empty
            // URL sets the placeholder drawable directly and sends no request.
            if (posterUrl != mediateka.poster) {
                if (mediateka.poster.isNullOrEmpty()) {
                    posterView.setImageResource(R.drawable.i0)
                } else {
                    Glide.with(itemView.context)
                            .load(mediateka.poster)
                            .placeholder(R.drawable.i0)
                            .error(R.drawable.i0)
                            .into(posterView)
                }

                posterUrl = mediateka.poster
            }

            // An empty URL also clears any pending Glide load on the view, so a stale image cannot
            // land on top of the placeholder.
            if (posterUrl.isNullOrEmpty()) {
                Glide.with(itemView.context).clear(posterView)
                posterView.setImageResource(R.drawable.i0)
            }
        }

        private fun bindChannel(channel: Channel?) {
            // A null channel gives empty text and passes a null URI to Picasso.
            channelView?.text = channel?.getLocalizeName().orEmpty()
            logoView?.let {
                Picasso.get()
                        .load(channel?.logo?.toUri())
                        .placeholder(DialogsR.drawable.a)
                        .into(it)
            }
        }

        override fun bindPayload(mediateka: Any?) = Unit

        // A focused item hides its progress overlay; onDeselected shows it again.
        override fun onFocused() {
            itemView.isSelected = true
            progressView?.visibility = View.GONE
        }

        override fun onSelected() {
            itemView.isSelected = true
        }

        override fun onDeselected() {
            // In touch mode the overlay stays hidden even when the item is deselected.
            progressView?.visibility = if (!itemView.isInTouchMode) View.VISIBLE else View.GONE
            itemView.isSelected = false
        }

        // Clears the bound state so that a recycled holder reloads its poster on the next bind,
        // then falls back to the deselected look.
        override fun reset() {
            Picasso.get().cancelRequest(posterView)
            isSelected = false
            posterUrl = null
            program = null
            onDeselected()
        }

        override fun onCollapsed() {}

        override fun getItem() = program
    }

    /**
     * Holder for the progress sentinel: every callback does nothing and getItem returns null,
     * because there is no program to bind.
     */
    inner class MediatekaItemProgressHolder(
        itemView: View
    ) : BaseExpandableViewHolder<MediatekaProgram>(itemView) {
        override fun onFocused() = Unit

        override fun onSelected() = Unit

        override fun onDeselected() = Unit

        override fun bindItem(mediateka: Any?) = Unit

        override fun bindPayload(mediateka: Any?) = Unit

        override fun reset() = Unit

        override fun onCollapsed() = Unit

        override fun getItem(): MediatekaProgram? = null
    }

    companion object {
        /**
         * Values returned by getItemViewType; onCreateViewHolder treats anything other than
         * VIEW_TYPE_PROGRESS as an item.
         */
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_PROGRESS = 1
    }
}
