/*
 * Holds one pager page: it inflates layout E1 without attaching it to the parent and shows the
 * feature's mainDrawable in an ImageView. The title and content are shown outside the list by the
 * popup.
 */
package com.lorranix.ngtv.ui.whatnew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R

class WhatNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var itemImageView: ImageView = itemView.findViewById(R.id.Sa)

    fun bind(newFeature: NewFeature) {
        // Entries built without an image carry mainDrawable 0, which leaves the ImageView with no
        // drawable.
        itemImageView.setImageResource(newFeature.mainDrawable)
    }

    companion object {
        fun create(parent: ViewGroup): WhatNewViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.E1, parent, false)
            return WhatNewViewHolder(view)
        }
    }
}
