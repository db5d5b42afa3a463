/*
 * Holds one sublist row: a title, a clickable area that runs the item's extend action, and a
 * nested recycler whose adapter and pagination are swapped in on each bind. Companion factories
 * give a bare progress holder and a standalone SubListDataView.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.ExtendedActionListener
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView

class SublistProgramsViewHolder(itemView: View) : CatalogBaseViewHolder<SubListData>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.W9)
    private val clickView: View = itemView.findViewById(R.id.W)
    private val recyclerView: BaseCatalogRecyclerView<*> = itemView.findViewById(R.id.s8)

    /**
     * The row itself reports as not clickable; clicks go through clickView instead.
     */
    override fun isClickable() = false

    init {
        // Registers left, down and up as focus exit directions for the nested list.
        recyclerView.addFocusExitDirections(
            View.FOCUS_LEFT,
            View.FOCUS_DOWN,
            View.FOCUS_UP
        )
    }

    override fun clickItem() {
        itemView.performClick()
    }

    override fun bind(item: SubListData) {
        super.bind(item)
        titleView.setText(item.name)
        // The listener is replaced on each bind, so a recycled row runs only the current item's
        // action.
        clickView.setOnClickListener {
            item.extendAction.invoke()
        }
        // Passing false leaves existing item views in place instead of recycling them all at once.
        recyclerView.swapAdapter(item.adapter, false)
        recyclerView.setPagination(item.pagination)
    }

    companion object {
        fun createProgressViewHolder(
            context: Context,
            parent: ViewGroup?
        ): CatalogBaseViewHolder<SubListData> {
            val v = LayoutInflater.from(context).inflate(R.layout.T0, parent, false)
            return object : CatalogBaseViewHolder<SubListData>(v) {}
        }

        fun createSubListView(
            context: Context,
            parent: ViewGroup?,
            actionListener: ExtendedActionListener<CatalogMenuItem>?,
        ): SubListDataView {
            val view =
                SubListDataView(context)
            return view
        }
    }
}
