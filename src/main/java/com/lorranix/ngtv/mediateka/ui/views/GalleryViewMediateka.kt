/*
 * Shows one large image above a strip of thumbnails, where focusing or clicking a thumbnail loads
 * that image into mainImageView with Picasso. While an image loads, a progress bar is visible
 * until the load succeeds or fails, or until a 2-second timeout posted on the bar. setData fills
 * the adapter, shows the first image and sets arrow and strip visibility from the item count.
 * reset and onLayout work as a pair: reset scrolls to the start and raises scrollPending, and the
 * next layout with the strip on screen focuses the first thumbnail. When the view itself gains
 * focus, focus is passed on to the adapter's focused thumbnail.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.GalleryViewBinding
import com.lorranix.ngtv.widgets.gallery.GalleryAdapter
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.gallery.GalleryRecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class GalleryViewMediateka protected constructor()
    : RelativeLayout(null), GalleryMediateka {

    /**
     * Both Picasso callbacks hide the progress bar, so it disappears as soon as a load ends either
     * way, often before the 2-second timeout posted by the caller fires.
     */
    private fun loadImage(image: GalleryImage) {
        Picasso.get()
                .load(image.uri)
                .fit()
                .centerCrop()
                .error(R.drawable.p)
                .into(mainImageView, object : Callback {
                    override fun onSuccess() {
                        hideMainProgressBar()
                    }
                    override fun onError(e: Exception) {
                        hideMainProgressBar()
                    }
                })
    }

    private fun hideMainProgressBar() {
        mainDownloadProgressBar.visibility = View.GONE
    }

    private fun hideMainProgressBarAfterSetData() {
        mainDownloadProgressBar.visibility = View.GONE
    }

    private fun hideMainProgressBarDelayed() {
        mainDownloadProgressBar.visibility = View.GONE
    }

    override fun onItemFocused(position: Int, image: GalleryImage) {
        mainDownloadProgressBar.visibility = View.VISIBLE
        // hideProgressBarRunnable is one stored instance, so removing it first leaves only one
        // hide pending, timed from the latest focus, however fast focus moves.
        mainDownloadProgressBar.removeCallbacks(hideProgressBarRunnable)
        mainDownloadProgressBar.postDelayed(hideProgressBarRunnable, 2000)
        loadImage(image)
    }

    override fun loadDemoData() {
        // The strip is hidden and a fixed drawable is shown without a callback, so the progress
        // bar is not touched here.
        recyclerViewHolder.visibility = View.GONE
        Picasso.get()
                .load(R.drawable.p)
                .fit()
                .centerCrop()
                .into(mainImageView)
    }

    override fun clearData() {
        adapter.setData(null)
    }

    override fun reset() {
        if (adapter.itemCount > 0) {
            // The flag is raised only when there is something to scroll to; onLayout clears it
            // once it has focused item 0.
            scrollPending = true
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onItemClicked(position: Int, image: GalleryImage) {
        mainDownloadProgressBar.visibility = View.VISIBLE
        // A new lambda is posted on every click, so earlier pending hides cannot be removed and
        // may fire while this load is still running.
        mainDownloadProgressBar.postDelayed({hideMainProgressBar()}, 2000)
        loadImage(image)
        onClickImageListener()
    }

    lateinit var mainImageView: ImageView
    lateinit var recyclerView: GalleryRecyclerView
    lateinit var arrowLeft: ImageView
    lateinit var arrowRight: ImageView
    lateinit var mainDownloadProgressBar: ProgressBar
    lateinit var recyclerViewHolder: ViewGroup
    lateinit var binding: GalleryViewBinding

    lateinit var adapter: GalleryAdapter

    val galleryPosterList: ViewGroup
        get() = recyclerViewHolder

    /**
     * A Kotlin setter for this property would compile to setVisibilityViews(Int), the same
     * signature as the interface override below, so the setter gets a different JVM name.
     */
    @set:JvmName("applyVisibilityViews")
    private var visibilityViews: Int
        get() = super.getVisibility()
        set(value) {
            super.setVisibility(value)
        }

    /**
     * Stays true across layouts until one happens while recyclerViewHolder is shown.
     */
    private var scrollPending: Boolean = false

    private val hideProgressBarRunnable = Runnable { hideMainProgressBarDelayed() }

    private var onClickImageListener: () -> Unit = {}
    private var onHasFocusListener: (Boolean) -> Unit = {}

    override fun setOnClickImageListener(listener: () -> Unit) {
        onClickImageListener = listener
    }

    override fun setOnHasFocusListener(listener: (Boolean) -> Unit) {
        onHasFocusListener = listener
    }

    override fun setVisibilityViews(value: Int) {
        visibilityViews = value
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        onHasFocusListener(gainFocus)

        // Nothing happens if no view holder is currently laid out for that position, because the
        // lookup returns null.
        if (gainFocus && adapter.focusedPosition != RecyclerView.NO_POSITION) {
            recyclerView.findViewHolderForAdapterPosition(adapter.focusedPosition)?.itemView?.requestFocus()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Item 0's view holder exists only after the scroll from reset has been laid out, which is
        // why focus is requested here and not in reset.
        if (scrollPending && recyclerViewHolder.isShown) {
            recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            scrollPending = false
        }
    }

    override fun setData(newData: ArrayList<GalleryImage>) {
        mainDownloadProgressBar.visibility = View.VISIBLE
        mainDownloadProgressBar.postDelayed({hideMainProgressBarAfterSetData()}, 2000)
        adapter.setData(newData)
        // With an empty list nothing is loaded, and the bar is hidden only by the 2-second post.
        val current = newData.firstOrNull()
        if (current != null) {
            loadImage(current)
        }
        // Arrows are hidden for fewer than 3 items and shown otherwise.
        if (adapter.itemCount < 3) {
            arrowLeft.visibility = View.GONE
            arrowRight.visibility = View.GONE
        } else {
            arrowLeft.visibility = View.VISIBLE
            arrowRight.visibility = View.VISIBLE
        }
        // With a single item only the main image remains; a count of 0 is not 1, so an empty
        // gallery keeps the strip visible.
        if (adapter.itemCount == 1) {
            recyclerViewHolder.visibility = View.GONE
        } else {
            recyclerViewHolder.visibility = View.VISIBLE
        }
    }
}
