/*
 * Backs a RecyclerView with an in-memory list of events: updateEvents swaps in a whole new list,
 * and each row is inflated from item_logger_event and filled by LoggerViewHolder.bind.
 */
package com.lorranix.debuglogger.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.debuglogger.R
import com.lorranix.debuglogger.data.Event

internal class LoggerAdapter : RecyclerView.Adapter<LoggerViewHolder>() {

    private val events = mutableListOf<Event>()

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: LoggerViewHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggerViewHolder =
        LoggerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_logger_event, parent, false)
        )

    /**
     * A null list leaves the adapter empty. The elements are copied into the adapter's own list,
     * so later changes to the caller's list show only after the next call.
     */
    fun updateEvents(events: List<Event>?) {
        this.events.apply {
            clear()
            events?.let { addAll(it) }
        }

        notifyDataSetChanged()
    }
}
