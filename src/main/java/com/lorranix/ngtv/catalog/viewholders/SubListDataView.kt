/*
 * Frame layout that wraps a catalog recycler view of program items, inflated into itself at
 * construction. It collapses to zero height while the list reports empty, and it scrolls to the
 * selected item whenever it takes focus.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.ExtendedActionListener
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView

class SubListDataView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val recyclerView: BaseCatalogRecyclerView<CatalogProgramItem>

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating with this frame as root attaches the layout to it, so view is this same frame.
        val view = View.inflate(context, R.layout.l, this)
        recyclerView = view.findViewById(R.id.s8)
        // Collapse the view while the list has no items
        recyclerView.emptyCallback = { empty ->
            view?.layoutParams?.apply {
                // A height of 0 hides the view without removing it, and WRAP_CONTENT restores it
                // once items arrive.
                height = if (empty) {
                    0
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    fun setActionListener(actionListener: ExtendedActionListener<CatalogMenuItem>) {
        recyclerView.addActionListener(actionListener)
    }

    fun getRv() = recyclerView

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The scroll runs after the focus request whatever its result, and that result is still
        // returned.
        return super.requestFocus(direction, previouslyFocusedRect).also {
            recyclerView.scrollToSelectedItem()
        }
    }
}
