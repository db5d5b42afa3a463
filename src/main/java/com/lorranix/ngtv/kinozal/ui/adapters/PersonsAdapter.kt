/*
 * Shows person tiles. onCreateViewHolder inflates a tile and fixes its width, using the width
 * calculator on the screen width minus the parent's padding. ActorsViewHolder binds each person's
 * small image, cropped to a circle, and the person's name.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Person
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class PersonsAdapter : SimpleAdapter<Person>() {

    inner class ActorsViewHolder(itemView: View) : SimpleViewHolder<Person>(itemView) {
        private var imageView: ImageView = itemView.findViewById(R.id.O5)
        private var nameView: TextView = itemView.findViewById(R.id.G9)
        private var itemContainer: View = itemView.findViewById(R.id.n)

        override fun bind(item: Person) {
            super.bind(item)

            // The image is circle-cropped. The r0 drawable shows while the image loads and when
            // there is no image or the load fails.
            val glide = Glide.with(itemView.context)
            glide.load(item.image?.small)
                .error(R.drawable.r0)
                .placeholder(R.drawable.r0)
                .circleCrop()
                .into(imageView)
            nameView.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<Person> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.L0, parent, false)

        // The width is computed once per holder from display metrics rather than the parent's
        // measured width, so every tile in the list gets the same width.
        val screenWidth =
            parent.resources.displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd
        val width = getWidthCalculator().invoke(screenWidth.toFloat()).toFloat()

        view.layoutParams = view.layoutParams.apply {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width.toInt()
        }

        return ActorsViewHolder(view)
    }
}
