/*
 * Binds a titled sublist of programs. It sets the title, wires a "more" button to the item's
 * extended action, and gives a nested SimpleRecyclerView the adapter and pagination taken from the
 * SubListData. createView attaches the action listener to the nested list and collapses the row to
 * zero height whenever that list reports it is empty.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.ui.data.SubListData
import com.lorranix.ngtv.kinozal.ui.presenters.ExtendedActionListener
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView

class SublistProgramsViewHolder(itemView: View) : SimpleViewHolder<SubListData>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.W9)
    private val moreButton: View = itemView.findViewById(R.id.W)
    private val recyclerView: SimpleRecyclerView<CatalogProgramItem> = itemView.findViewById(R.id.s8)

    init {
        recyclerView.addDirectionForExit(View.FOCUS_LEFT, View.FOCUS_DOWN, View.FOCUS_UP)
    }

    /**
     * The row opts out of selection, unlike the base default of true.
     */
    override fun isSelectable(): Boolean = false

    override fun clickItem() {
        itemView.performClick()
    }

    override fun bind(item: SubListData) {
        super.bind(item)
        titleView.text = item.name
        // The listener is reset on every bind, so a reused row acts on its current item.
        moreButton.setOnClickListener { item.extendAction() }

        // Passing false keeps the existing child views instead of recycling them all.
        recyclerView.swapAdapter(item.getSimpleAdapter(), false)
        recyclerView.setPagination(item.getPaginationView())
    }

    companion object {
        private const val dimmedAlpha = 0.9f
        private const val normalAlpha = 1f

        fun createProgressViewHolder(context: Context, parent: ViewGroup?): SimpleViewHolder<SubListData> {
            val view = LayoutInflater.from(context).inflate(R.layout.T0, parent, false)
            return object : SimpleViewHolder<SubListData>(view) {}
        }

        fun createView(context: Context, parent: ViewGroup?, actionListener: ExtendedActionListener<CatalogMenuItem>?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.K0, parent, false)
            // Full width and wrapped height replace the parameters made by inflate.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.findViewById<SimpleRecyclerView<CatalogProgramItem>?>(R.id.s8)?.run {
                addActionListener(actionListener)

                // The callback gets true when the nested list is empty. It then sets height 0,
                // hiding the row while keeping it in the parent; otherwise the row wraps its
                // content.
                this.emptyCallback = {
                    view?.layoutParams?.height =   if (it) 0 else  ViewGroup.LayoutParams.WRAP_CONTENT

                }
            }
            return view
        }
    }
}
