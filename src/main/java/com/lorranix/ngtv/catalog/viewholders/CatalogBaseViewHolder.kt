/*
 * Base row holder for catalog lists: bind stores the item and marks the row activated when the
 * owning adapter's selector callback reports it as the current item or as one of the selected
 * items. Subclasses call super.bind first and then read itemView.isActivated to style themselves.
 */
package com.lorranix.ngtv.catalog.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter

abstract class CatalogBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set only by bind, so getItem throws if it is called before the first bind.
     */
    private var _item: T? = null
    private var selectable = true

    open fun isClickable(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    protected fun getSelectorCallback(): SelectorCallback<T>? =
        (bindingAdapter as? CatalogBaseAdapter<*>)?.asSelectorCallback() as SelectorCallback<T>?

    open fun clickItem() {
        itemView.performClick()
    }

    open fun bind(item: T) {
        _item = item
        // Highlighted when it is the current item or one of the selected items
        val selectedByCurrent = getSelectorCallback()?.getCurrentItem() == item
        val selectedByMulti = !selectedByCurrent && getSelectorCallback()?.getSelectedItems()?.let {
            it.contains(item)
        } ?: false
        itemView.isActivated = selectedByCurrent || selectedByMulti
    }

    open fun getItem(): T = _item!!
}
