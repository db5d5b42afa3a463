/*
 * Wraps a HeaderView as a list row. Key focus switches the view's focused style, plain focus
 * changes nothing, and binding is handed to the header item's adapter.
 */
package com.lorranix.ngtv.ui.homemenu.item

import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadViewHolder
import com.lorranix.ngtv.widgets.header.HeaderView

internal class MenuItemHeaderViewHolder(private val headerView: HeaderView) :
    BaseDpadViewHolder<MenuItem>(headerView) {
    override fun showKeyFocus() {
        headerView.setFocusedStyle(true)
    }

    override fun showFocus() {
    }

    override fun hideFocus() {
        headerView.setFocusedStyle(false)
    }

    override fun bindItem(item: MenuItem) {
        if (item is MenuItemHeader) {
            val adapter = item.adapter
            // Items that are not MenuItemHeader are skipped. For headers the adapter must already
            // be set, or the !! throws.
            adapter!!.bindView(headerView)
        }
    }
}
