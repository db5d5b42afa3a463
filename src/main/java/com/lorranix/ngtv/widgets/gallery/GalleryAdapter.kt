/*
 * Feeds a RecyclerView of image thumbnails from a list of GalleryImage, loading each previewUri
 * with Picasso and reporting focus and clicks to the OnSelectListener passed in. The focused item
 * is tracked in focusedPosition, which nextPosition and previousPosition read to step one item
 * either way without leaving the list. Focus dims the other items to unfocusedAlpha and shows the
 * view with id v5 only on the focused one. Subclasses can change the item layout and both alpha
 * levels through the open properties.
 */
package com.lorranix.ngtv.widgets.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

open class GalleryAdapter(private val listener: OnSelectListener) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    interface OnSelectListener {
        fun onItemFocused(position: Int, image: GalleryImage)
        fun onItemClicked(position: Int, image: GalleryImage)
    }

    private var data = ArrayList<GalleryImage>()
    /**
     * -1 means no item is focused, which is also the value after any setData whose list is null,
     * empty or longer than one item.
     */
    var focusedPosition = -1
        private set
    protected open val focusedAlpha = 1f
    protected open val unfocusedAlpha = .85f

    protected open val itemLayoutId = R.layout.P

    /**
     * Stops at the last item: with 5 items and focusedPosition 4, next is 5, past index 4, so 4 is
     * returned. With nothing focused it gives 0, or -1 on an empty list.
     */
    val nextPosition: Int
        get() {
            val next = focusedPosition + 1
            return if (itemCount - 1 < next) focusedPosition else next
        }
    /**
     * Stops at the first item: from 0 it stays 0, and from -1 it stays -1.
     */
    val previousPosition: Int
        get() {
            val prev = focusedPosition - 1
            return if (prev >= 0) prev else focusedPosition
        }

    override fun onBindViewHolder(holder: GalleryAdapter.ViewHolder, position: Int) {
        val url = data.get(position).previewUri
        Picasso
            .get()
            .load(url)
            .placeholder(R.drawable.o)
            .into(holder.imageView, object : Callback {
                override fun onSuccess() {
                    holder.progressBar.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    holder.progressBar.visibility = View.GONE
                }
            })
        // The lambda captures the position given to this bind, so it reports that position until
        // the holder is bound again.
        holder.rootView.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                view.alpha = unfocusedAlpha
                view.findViewById<View>(R.id.v5).visibility = View.INVISIBLE
            } else {
                // Apart from setData, this is the only place focusedPosition changes.
                focusedPosition = position
                view.alpha = focusedAlpha
                view.findViewById<View>(R.id.v5).visibility = View.VISIBLE
                // If the list no longer holds this position, the listener is not called.
                data.getOrNull(position)?.let { listener.onItemFocused(position, it) }
            }
        }
        holder.rootView.setOnClickListener {
            it.alpha = focusedAlpha
            it.findViewById<View>(R.id.v5).visibility = View.VISIBLE
            val galleryImage: GalleryImage = data[position]
            listener.onItemClicked(position, galleryImage)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(itemLayoutId, parent, false)
        )
    }

    /**
     * Shows the progress bar again for the next bind and hides it after 1000 ms, whatever the next
     * image load does.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.progressBar.visibility = View.VISIBLE
        holder.progressBar.postDelayed({
            holder.progressBar.visibility = View.GONE
        }, 1000)
        holder.overlay?.visibility = View.INVISIBLE
        super.onViewRecycled(holder)
    }

    fun setData(newData: ArrayList<GalleryImage>?) {
        val oldSize = data.size
        notifyItemRangeRemoved(0, oldSize)
        data.clear()
        focusedPosition = -1
        if (newData != null) {
            data.addAll(newData)
            notifyDataSetChanged()
            // A single item is marked focused right away and reported to the listener, without any
            // focus event from its view.
            if (data.size == 1) {
                focusedPosition = 0
                listener.onItemFocused(0, data[0])
            }
            notifyItemRangeInserted(0, newData.size)
        } else {
            data.clear()
            focusedPosition = -1
        }
    }

    inner class ViewHolder(
        val rootView: View,
    ) : RecyclerView.ViewHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.j4)
        val progressBar: ProgressBar = rootView.findViewById(R.id.y2)
        val overlay: View? = rootView.findViewById(R.id.v5)

        /**
         * Every item starts dimmed, and only a focus change or a click raises it to focusedAlpha.
         */
        init {
            rootView.alpha = unfocusedAlpha
        }
    }
}
