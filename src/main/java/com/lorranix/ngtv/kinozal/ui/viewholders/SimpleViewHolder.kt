/*
 * Base holder that stores the bound item and marks the row activated. A row is activated when the
 * owning SimpleAdapter's selector reports its item as current or as selected. Subclasses call
 * super.bind first and read isActivated afterwards.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter

abstract class SimpleViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView){

    private var item: T? = null
    private var selectable = true
    /**
     * Reading Item before the first bind throws NullPointerException.
     */
    val Item: T
        get() = item!!

    open fun bind(item: T) {
        this.item = item
        // Items are compared with equals. Without a matching adapter or callback, a non-null item
        // is never activated.
        val isItemActive = getSelectorCallback()?.getCurrentItem() == item ||
                getSelectorCallback()?.getSelectedItems()?.contains(item) == true
        itemView.isActivated = isItemActive
    }


    protected fun getSelectorCallback(): SelectorCallback<Any?>? {
        return (bindingAdapter as? SimpleAdapter<*>)?.asSelectorCallback() as SelectorCallback<Any?>?
    }


    open fun isSelectable(): Boolean {
        return true
    }

    open fun clickItem() {
        itemView.performClick()
    }

}
