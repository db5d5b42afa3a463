/*
 * Drives a gallery whose main image and thumbnail strip live in two separate containers, mainImage
 * and listImages, and finds its child views in them by id when it is constructed. Thumbnails come
 * from an adapter created lazily through the overridable getAdapterThumbsList. Focusing or
 * clicking a thumbnail sets it as current on a FlippableGalleryView, and flipping that view moves
 * recycler focus back to the matching position, so the two stay in step. Focus inside the recycler
 * is reported through onHasFocusListener from a global focus listener. Visibility of both
 * containers is set together by setData and clearData, and reset is followed by onLayout to focus
 * the first thumbnail.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.widgets.gallery.GalleryAdapter
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.gallery.GalleryRecyclerView
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig

open class GalleryViewMediatekaSplit(
    val mainImage:MainImage?,
    val listImages:ListImages?,
    context: Context,
    attrs:AttributeSet? = null
    ) : RelativeLayout(context, attrs), GalleryMediateka {

    /**
     * Following the calls, the right arrow focuses adapter.nextPosition through scrollToPrevious,
     * and the left arrow focuses adapter.previousPosition through scrollToNext.
     */
    private fun onRightArrowClicked(view: View) {
        scrollToPrevious()
    }

    private fun onLeftArrowClicked(view: View) {
        scrollToNext()
    }

    private fun onGlobalFocusChanged(recyclerView: GalleryRecyclerView, oldFocus: View?, newFocus: View?) {
        // The listener reports true only when isContainerFor says the recycler holds the new
        // focus, so moving focus to the main image reports false.
        val hasFocus = recyclerView.isContainerFor(newFocus)
        notifyFocusChanged(hasFocus)
    }

    /**
     * Open so subclasses can supply another adapter; it is called once, on first access to the
     * lazy adapter property.
     */
    open protected fun getAdapterThumbsList(): GalleryAdapter {
        return object : GalleryAdapter(this) {
            private val ITEM_SCALE_START = 1.0f
            private val ITEM_SCALE_END = 1.0f

            val itemScaleStart: Float
                get() = ITEM_SCALE_START

            val itemScaleEnd: Float
                get() = ITEM_SCALE_END

            override val itemLayoutId: Int
                get() = R.layout.H0
        }
    }

    var imageViewFlippable: FlippableGalleryView? = null
    var mainDownloadProgressBar: ProgressBar? = null
    var recyclerView: GalleryRecyclerView? = null
    var arrowLeft: ImageView? = null
    var arrowRight: ImageView? = null
    var recyclerViewHolder: ViewGroup? = null
    private val adapter: GalleryAdapter by lazy { getAdapterThumbsList() }

    private var onClickImageListener: () -> Unit = {}
    @JvmField
    protected var onHasFocusListener: (Boolean) -> Unit = {}

    override fun setOnClickImageListener(listener: () -> Unit) {
        onClickImageListener = listener
    }

    override fun setOnHasFocusListener(listener: (Boolean) -> Unit) {
        onHasFocusListener = listener
    }

    override fun setVisibilityViews(value: Int) {
        visibilityViews = value
    }

    private var pendingFocusScroll: Boolean = false

    init {
        imageViewFlippable = mainImage?.findViewById(R.id.p3)
        mainDownloadProgressBar = mainImage?.findViewById(R.id.m3)
        recyclerView = listImages?.findViewById(R.id.v3)
        arrowLeft = listImages?.findViewById(R.id.k3)
        arrowRight = listImages?.findViewById(R.id.l3)
        recyclerViewHolder = listImages?.findViewById(R.id.u3)

        isFocusable = true
        // Every step here, including attaching the adapter and wiring the arrows, is skipped when
        // the recycler id is not found in listImages.
        recyclerView?.run {
            setConfig(RecyclerConfig().setEdgeNavigation(false).setInitialPosition(0).setSnapRatio(0.5f))
            adapter = this@GalleryViewMediatekaSplit.adapter
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            rememberLastFocus = false
            listImages?.findViewById<View>(R.id.l3)?.setOnClickListener {
                this@GalleryViewMediatekaSplit.onRightArrowClicked(it)
            }
            listImages?.findViewById<View>(R.id.k3)?.setOnClickListener {
                this@GalleryViewMediatekaSplit.onLeftArrowClicked(it)
            }
            // Android passes the old focus first and the new focus second, and both are forwarded
            // in that order, so onGlobalFocusChanged receives the newly focused view as newFocus.
            viewTreeObserver.addOnGlobalFocusChangeListener { newFocus, oldFocus ->
                onGlobalFocusChanged(this@run, newFocus, oldFocus)
            }
        }
        (mainImage?.findViewById<View>(R.id.p3) as? FlippableGalleryView)?.run {
            // When the flippable image changes its visible position, the strip focuses the same
            // position, which brings the matching thumbnail into view.
            onChangeVisiblePosition = {
                this@GalleryViewMediatekaSplit.recyclerView?.focusOnPosition(it)
            }
            setOnTouchListener { v, event ->
                // a press in the upper right part of the image reports focus to the listener
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (event.x > v.measuredWidth/2 && event.y < v.measuredHeight/2) {
                        this@GalleryViewMediatekaSplit.onHasFocusListener(true)
                    }
                }
                // Returning false leaves the event unconsumed, so the image still handles its own
                // touches after the listener is notified.
                false
            }
        }
    }

    private fun setCurrentImage(image: GalleryImage) {
        imageViewFlippable?.setCurrent(image)
    }

    override fun onItemFocused(position: Int, image: GalleryImage) {
        mainDownloadProgressBar?.visibility = View.VISIBLE
        setCurrentImage(image)

    }

    override fun loadDemoData() {
        listImages?.visibility = View.GONE
        imageViewFlippable?.loadDemoData()
    }

    override fun clearData() {
        // Hides both containers through the setter before emptying the adapter, and nothing is
        // shown again until setData.
        visibilityViews = View.INVISIBLE
        mainImage?.clear()
        adapter.setData(null)
    }

    override fun reset() {
        if (adapter.itemCount > 0) {
            pendingFocusScroll = true
            recyclerView?.scrollToPosition(0)
        }
    }

    override fun onItemClicked(position: Int, image: GalleryImage) {
        mainDownloadProgressBar?.visibility = View.VISIBLE
        setCurrentImage(image)
        onClickImageListener()
    }

    val galleryPosterList: ViewGroup?
        get() = listImages

    protected open fun notifyFocusChanged(hasFocus: Boolean) {
        onHasFocusListener(hasFocus)
    }

    open fun scrollToNext() {
        recyclerView?.focusOnPosition(adapter.previousPosition)
    }

    open fun scrollToPrevious() {
        recyclerView?.focusOnPosition(adapter.nextPosition)
    }

    @set:JvmName("applyVisibilityViews")
    private var visibilityViews: Int = View.INVISIBLE
        set(value) {
            mainImage?.visibility = value
            listImages?.visibility = value
            field = value
        }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Unlike the single-layout gallery, gaining focus here does not call onHasFocusListener;
        // that report comes only from the global focus listener.
        if (gainFocus && adapter.focusedPosition != RecyclerView.NO_POSITION) {
            recyclerView?.findViewHolderForAdapterPosition(adapter.focusedPosition)?.itemView?.requestFocus()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A missing listImages counts as not shown, so the pending focus then waits indefinitely.
        if (pendingFocusScroll && listImages?.isShown == true) {
            recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            pendingFocusScroll = false
        }
    }

    override fun setData(newData: ArrayList<GalleryImage>) {
        // Both containers are made visible first so that the per-count rule below can still hide
        // listImages; for example, one item leaves the main image visible and the strip gone.
        visibilityViews = View.VISIBLE
        mainDownloadProgressBar?.visibility = View.VISIBLE
        adapter.setData(newData)
        newData.firstOrNull()?.let { setCurrentImage(it) }

        // Arrows are hidden for fewer than 3 items and shown otherwise.
        if (adapter.itemCount < 3) {
            arrowLeft?.visibility = View.GONE
            arrowRight?.visibility = View.GONE
        } else {
            arrowLeft?.visibility = View.VISIBLE
            arrowRight?.visibility = View.VISIBLE
        }
        if (adapter.itemCount == 1) {
            listImages?.visibility = View.GONE
        } else {
            listImages?.visibility = View.VISIBLE
        }
        // The flippable view gets the full list last, after the strip's adapter has been filled,
        // so both hold the same items.
        imageViewFlippable?.setData(newData)
    }

    companion object {

        fun create(mainImage: MainImage?, listImages: ListImages?, context:Context): GalleryViewMediatekaSplit? {
            // Returns null unless both containers exist, so callers must handle a missing gallery.
            return if (mainImage != null && listImages != null) {
                GalleryViewMediatekaSplit(mainImage, listImages, context)
            } else
                null
        }
    }
}
