/*
 * A variant of AdapterList that picks between the n0 and o0 layouts and, unlike the base class,
 * attaches the click listener to group headers as well. That way tapping a group reaches the
 * callback, which the grouped selector needs in order to open the group's sub-items.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorranix.ngtv.R

class GroupedAdapterList(callback: (DialogSelectorItem<*>) -> Unit) :
    AdapterList(callback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                if (viewType == normalViewType) R.layout.n0 else R.layout.o0,
                parent,
                false
            )
        return DialogItemHolder(v).apply {
            v.setOnClickListener {
                callback(items[adapterPosition])
            }
        }
    }
}
