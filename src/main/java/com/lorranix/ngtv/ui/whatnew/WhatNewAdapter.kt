/*
 * Serves the fixed, already filtered feature list to the pager RecyclerView, one holder per page.
 * getFeature returns null for an out-of-range position instead of throwing.
 */
package com.lorranix.ngtv.ui.whatnew

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WhatNewAdapter(private val steps: List<NewFeature>) : RecyclerView.Adapter<WhatNewViewHolder>() {
    override fun getItemCount(): Int {
        return steps.size
    }

    fun getFeature(position: Int): NewFeature? {
        return steps.getOrNull(position)
    }

    override fun onBindViewHolder(holder: WhatNewViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatNewViewHolder {
        return WhatNewViewHolder.create(parent)
    }
}
