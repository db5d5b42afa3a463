/*
 * Horizontal, paged image gallery built on RecyclerView that implements GalleryMediateka. Init
 * installs the GalleryLinearLayoutManager, an inner adapter over images, a PagerSnapHelper so
 * scrolling settles on a single item, and a touch listener that passes touches to the dot
 * indicator. The dots are drawn only after setIndicatorVisible(true) adds the decoration. setData
 * replaces the list and jumps back to position 0, onScrolled reports the first visible position,
 * and each view holder loads its image with Picasso while a progress bar is shown.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FlippableGalleryView(context: Context, attrs: AttributeSet?) :
      RecyclerView(context, attrs),
      GalleryMediateka {

    private var images = ArrayList<GalleryImage>()
    /**
     * Built from the gallery's own attrs, so the indicator is styled through this view's XML
     * attributes.
     */
    private val indicator = CirclePagerIndicator(context, attrs)
    private val snapHelper = PagerSnapHelper()
    private val touchListener = object : SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
            // Since handleTouch always returns false, this listener only triggers a jump to a
            // tapped dot and never takes over the gesture.
            return indicator.handleTouch(motionEvent, rv)
        }
    }
    /**
     * No-op defaults mean these listeners can be invoked without a null check.
     */
    private var onClickImageListener: () -> Unit = { }
    private var onHasFocusListener: (Boolean) -> Unit = { }
    /**
     * Left null by default, in which case scroll position changes are not reported.
     */
    var onChangeVisiblePosition: ((Int) -> Unit)? = null


    init {
        layoutManager = CirclePagerIndicator.GalleryLinearLayoutManager(context, HORIZONTAL, false)
        adapter = GalleryAdapter()
        snapHelper.attachToRecyclerView(this)
        addOnItemTouchListener(touchListener)
    }


    fun getGalleryPosterList(): ViewGroup {
        return this
    }

    fun setIndicatorVisible(visible: Boolean) {
        if (visible) {
            addItemDecoration(indicator)
        } else {
            removeItemDecoration(indicator)
        }
    }

    override fun onItemFocused(position: Int, image: GalleryImage) = Unit

    override fun loadDemoData() {
        val context = context
        setData(
              arrayListOf(GalleryImage.fromResource(context, R.drawable.gallery_demo_image))
        )

    }

    override fun clearData() {
        images.clear()
        adapter?.notifyDataSetChanged()
    }


    fun setCurrent(image: GalleryImage) {
        // If the layout manager is not linear, the current position falls back to the new one
        // below, so no scroll happens.
        val currentPosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        val newPosition = images.indexOf(image)
        val currentPositionNotNull = currentPosition ?: newPosition
        if (newPosition != currentPositionNotNull) scrollToPosition(newPosition)
    }

    override fun onItemClicked(position: Int, image: GalleryImage) {
        onClickImageListener()
    }

    override fun setData(newData: ArrayList<GalleryImage>) {
        // Stores the caller's list object itself; the adapter reads from it on later binds.
        images = newData
        scrollToPosition(0)
        adapter?.notifyDataSetChanged()
    }

    override fun reset() {

    }

    fun getOnClickImageListener(): () -> Unit {
        return onClickImageListener
    }

    fun getOnHasFocusListener(): (Boolean) -> Unit {
        return onHasFocusListener
    }

    override fun setOnClickImageListener(listener: () -> Unit) {
        onClickImageListener = listener
    }

    override fun setOnHasFocusListener(listener: (Boolean) -> Unit) {
        onHasFocusListener = listener
    }

    override fun setVisibilityViews(value: Int) {
        visibility = value
    }

    fun getVisibilityViews(): Int {
        return visibility
    }

    /**
     * Runs on every scroll step, so the callback can fire many times in a row with the same
     * position.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        (layoutManager as? LinearLayoutManager)?.let {
            val visiblePosition = it.findFirstVisibleItemPosition()
            if (visiblePosition != RecyclerView.NO_POSITION) {
                onChangeVisiblePosition?.invoke(visiblePosition)
            }
        }

        super.onScrolled(dx, dy)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adapter and ViewHolder
    ///////////////////////////////////////////////////////////////////////////


    inner class GalleryAdapter : RecyclerView.Adapter<GalleryViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
            holder.bind(images[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return GalleryViewHolder(inflater.inflate(R.layout.item_flippable_gallery, parent, false))
        }

    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.gallery_image)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.gallery_progress)

        fun bind(image: GalleryImage) {
            // The spinner is shown on every bind and hidden by either callback, whether the image
            // loaded or the error drawable was used.
            progressBar.visibility = View.VISIBLE

            // fit() sizes the request to the ImageView, and a failed load shows
            // gallery_image_fallback.
            Picasso.get()
                  .load(image.uri)
                  .fit()
                  .centerCrop(48)
                  .error(R.drawable.gallery_image_fallback)
                  .into(imageView, object : Callback {
                      override fun onSuccess() {
                          progressBar.visibility = View.GONE
                      }

                      override fun onError(e: Exception) {
                          progressBar.visibility = View.GONE
                      }

                  })

        }
    }

}
