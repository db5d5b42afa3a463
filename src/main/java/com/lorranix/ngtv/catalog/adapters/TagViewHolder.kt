/*
 * Binds a string to a root view that must be a TextView, and the row can't be clicked or focused.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.View
import android.widget.TextView
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder

class TagViewHolder(
    view: View
) : CatalogBaseViewHolder<String>(view) {
    override fun isClickable(): Boolean = false

    override fun bind(item: String) {
        super.bind(item)
        (itemView as TextView).text = item
        itemView.isFocusable = false
    }
}
