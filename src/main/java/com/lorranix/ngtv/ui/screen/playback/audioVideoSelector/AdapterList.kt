/*
 * Shows a flat list of selector entries in a RecyclerView, with a header layout for group entries
 * and a clickable row layout for all others. replaceItems swaps the whole list and redraws it.
 * onCreateViewHolder sends row clicks to the callback with the entry at the holder's current
 * position. DialogItemHolder.bind copies the label and the disabled and selected flags onto the
 * views, and subclasses reuse the shared items list and normalViewType.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorranix.ngtv.R

open class AdapterList(val callback: (DialogSelectorItem<*>) -> Unit) :
    RecyclerView.Adapter<AdapterList.DialogItemHolder>() {
    /**
     * The adapter owns this list and replaceItems copies entries into it, so later changes to the
     * caller's list only show after the next replaceItems call.
     */
    protected val items: MutableList<DialogSelectorItem<*>> = mutableListOf()

    private val groupViewType = 0
    protected val normalViewType = 1

    /**
     * Group entries get type 0 and every other entry gets 1, which is how onCreateViewHolder
     * chooses a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is SelectorGroupItem) groupViewType else normalViewType
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DialogItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemHolder {
        return if (viewType == normalViewType) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.p0, parent, false)
            DialogItemHolder(v).apply {
                // Only normal rows get a click listener, so group headers in this adapter never
                // reach the callback. adapterPosition is read at click time, so the entry matches
                // the row even after rebinds.
                v.setOnClickListener {
                    callback(items[adapterPosition])
                }
            }
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.g0, parent, false)
            DialogItemHolder(v)
        }

    }

    /**
     * Clears and refills the list, then redraws every row with no diffing.
     */
    fun replaceItems(items: List<DialogSelectorItem<*>>) {
        with(this.items) {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    class DialogItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookups are nullable because the header and row layouts need not contain every view,
         * and bind skips any view that is missing.
         */
        private val titleView: TextView? = itemView.findViewById(R.id.Q8)
        private val selectedIndicator: View? = itemView.findViewById(R.id.P8)
        private val lockIcon: View? = itemView.findViewById(R.id.R8)
        private val itemRoot: View? = itemView.findViewById(R.id.O8)

        fun bind(item: DialogSelectorItem<*>) {
            titleView?.text = item.label
            itemRoot?.isEnabled = !item.isDisabled
            titleView?.isEnabled = !item.isDisabled
            itemRoot?.isClickable = !item.isDisabled
            itemRoot?.isFocusable = !item.isDisabled
            // A disabled entry shows the lock icon and its root can't be clicked or focused.
            lockIcon?.visibility = if (item.isDisabled) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the indicator's space reserved whether or not the
            // entry is selected.
            selectedIndicator?.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            // itemRoot is asserted non-null here, so binding a layout without O8 throws.
            itemRoot!!.isSelected = item.isSelected
        }
    }
}
