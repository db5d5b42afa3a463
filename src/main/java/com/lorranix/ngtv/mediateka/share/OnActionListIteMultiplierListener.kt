/*
 * Fans out each list-item action to several listeners. Every callback is forwarded, with the same
 * item, view holder and selector manager, to each entry of the listener list in list order.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

class OnActionListIteMultiplierListener<T> : OnActionListItemListener<T> {

    /**
     * Must be set before the first event. An empty list makes every callback a no-op, and an
     * exception from one listener stops the later ones from being called.
     */
    lateinit var listeners: List<OnActionListItemListener<T>>

    /**
     * The item arrives as Any? and is forwarded untyped, so listeners typed for T receive whatever
     * the caller passed.
     */
    override fun onItemFocused(item: Any?, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        listeners.forEach {
            it.onItemFocused(item, viewHolder, selectorManager)
        }
    }

    override fun onItemSelected(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        listeners.forEach {
            it.onItemSelected(item, viewHolder, selectorManager)
        }
    }

    override fun onItemExpanded(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        listeners.forEach {
            it.onItemExpanded(item, viewHolder, selectorManager)
        }
    }

    override fun onItemCollapsed(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        listeners.forEach {
            it.onItemCollapsed(item, viewHolder, selectorManager)
        }
    }

    override fun onItemLongPressed(
        item: Any?,
        viewHolder: ExpandableViewHolder<*>,
        selectorManager: SelectorManager<*>
    ) {
        listeners.forEach {
            it.onItemLongPressed(item, viewHolder, selectorManager)
        }
    }
}
