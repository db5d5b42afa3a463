/*
 * A frame that inflates R.layout.c1 and sets up the DpadRecyclerView inside it for menu
 * navigation. setAdapter attaches a MenuItemAdapter and forces a full refresh, and selectItem
 * moves the selection by position.
 */
package com.lorranix.ngtv.ui.homemenu.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lorranix.ngtv.R
import com.lorranix.ngtv.widgets.dpadrecyclerview.DpadRecyclerView
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig

class MenuItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The lookup is lazy, so the first read must come after init has inflated the layout into this
     * frame.
     */
    private val recyclerViewLazy = lazy { findViewById<DpadRecyclerView>(R.id.E6) }
    private val menuItemRecyclerView: DpadRecyclerView
        get() = recyclerViewLazy.value

    private var adapter: MenuItemAdapter? = null

    init {
        View.inflate(context, R.layout.c1, this)
        // Selection starts at position 1, the second row, not the first, and edge navigation is
        // switched on.
        menuItemRecyclerView.setConfig(RecyclerConfig().setInitialPosition(1).setEdgeNavigation(true))
        menuItemRecyclerView.setRememberLastFocus(true)
        menuItemRecyclerView.setHasFixedSize(true)
    }

    fun selectItem(position: Int) {
        menuItemRecyclerView.setSelection(position)
    }

    fun setAdapter(adapter: MenuItemAdapter) {
        this.adapter = adapter
        menuItemRecyclerView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }
}
