/*
 * Combines a large main image with a strip of thumbnails in a GalleryRecyclerView and two arrow
 * views that step through it. It is the adapter's OnSelectListener: focusing or clicking a
 * thumbnail loads that image's full uri into the main image while a progress bar shows. The
 * arrows, focusNext and focusPrevious ask the adapter for the neighbouring position and hand it to
 * the list's focusOnPosition. Focus entering the view is passed on to the adapter's focused item,
 * and focusFirstItem waits to focus until a layout finds the strip shown.
 */
package com.lorranix.ngtv.widgets.gallery

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.GalleryViewBinding
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr),
    GalleryAdapter.OnSelectListener {

    internal var adapter = GalleryAdapter(this)

    private var pendingFocus = false
    lateinit var mainImageView: ImageView
    lateinit var recyclerView: GalleryRecyclerView
    lateinit var arrowLeft: ImageView
    lateinit var arrowRight: ImageView
    lateinit var mainDownloadProgressBar: ProgressBar
    lateinit var recyclerViewHolder: View
    lateinit var binding: GalleryViewBinding

    init {
        binding = GalleryViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            mainImageView = closeImage
            recyclerView = galleryRecyclerView
            arrowLeft = posterImage
            arrowLeft.setOnClickListener { focusPrevious() }
            arrowRight = logoImage
            arrowRight.setOnClickListener { focusNext() }
            mainDownloadProgressBar = progressBar
            // The binding exposes this view as nullable, so inflation throws here if the layout
            // lacks it.
            recyclerViewHolder = buttonContainer!!
        }
        isFocusable = true
        findViewById<View>(R.id.o3)?.clipToOutline = true

        recyclerView.setConfig(
            RecyclerConfig()
                .setEdgeNavigation(false)
                .setInitialPosition(0)
                .setSnapRatio(.5f)
        )
        recyclerView.adapter = adapter
        recyclerView.descendantFocusability = FOCUS_AFTER_DESCENDANTS
        recyclerView.rememberLastFocus = false
    }

    /**
     * Loads uri, not previewUri, cropped to fill the view. Both callbacks hide the progress bar,
     * which the callers show first.
     */
    private fun loadMainImage(image: GalleryImage) {
        Picasso
            .get()
            .load(image.uri)
            .fit()
            .centerCrop()
            .placeholder(R.drawable.p)
            .into(mainImageView, object : Callback {
                override fun onSuccess() {
                    mainDownloadProgressBar.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    mainDownloadProgressBar.visibility = View.GONE
                }
            })
    }

    override fun onItemFocused(position: Int, image: GalleryImage) {
        mainDownloadProgressBar.visibility = View.VISIBLE
        loadMainImage(image)
    }

    /**
     * Hides the thumbnail strip and shows the placeholder drawable. The adapter's data and
     * focusedPosition stay as they were.
     */
    fun resetMainImage() {
        recyclerViewHolder.visibility = View.GONE
        Picasso
            .get()
            .load(R.drawable.p)
            .fit()
            .centerCrop()
            .into(mainImageView)
    }

    fun clearData() {
        adapter.setData(null)
    }

    /**
     * On an empty adapter this does nothing; otherwise onLayout finishes the job.
     */
    fun focusFirstItem() {
        if (adapter.itemCount > 0) {
            pendingFocus = true
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onItemClicked(position: Int, image: GalleryImage) {
        mainDownloadProgressBar.visibility = View.VISIBLE
        loadMainImage(image)
    }

    fun focusPrevious() {
        recyclerView.focusOnPosition(adapter.previousPosition)
    }

    fun focusNext() {
        recyclerView.focusOnPosition(adapter.nextPosition)
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // With no item focused, focus stays on this view.
        if (gainFocus && adapter.focusedPosition != -1) {
            recyclerView.findViewHolderForAdapterPosition(adapter.focusedPosition)?.itemView?.requestFocus()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // If the strip is still hidden, the flag stays set and a later layout tries again.
        if (pendingFocus && recyclerViewHolder.isShown) {
            recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            pendingFocus = false
        }
    }

    fun setData(newData: ArrayList<GalleryImage>) {
        adapter.setData(newData)
        // A single image hides the strip, because the adapter has already focused it and loaded it
        // into the main image. An empty list leaves the strip visible.
        if (adapter.itemCount == 1) {
            recyclerViewHolder.visibility = View.GONE
        } else {
            recyclerViewHolder.visibility = View.VISIBLE
        }
    }
}
