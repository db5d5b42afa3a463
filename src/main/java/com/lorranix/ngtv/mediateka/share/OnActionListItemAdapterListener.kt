/*
 * Supplies an empty body for every item action callback, so a subclass or anonymous object can
 * override only the events it needs.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

/**
 * The class is open and its overrides are open by default, so subclasses may replace any of the
 * five callbacks. Callbacks left alone silently ignore the event.
 */
open class OnActionListItemAdapterListener<T> : OnActionListItemListener<T> {

    override fun onItemFocused(item: Any?, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        //nothing
    }

    override fun onItemSelected(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        //nothing
    }

    override fun onItemExpanded(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        //nothing
    }

    override fun onItemCollapsed(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        //nothing
    }

    override fun onItemLongPressed(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        //nothing
    }

}
