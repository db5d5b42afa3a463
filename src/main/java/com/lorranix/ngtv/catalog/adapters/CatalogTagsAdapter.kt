/*
 * Lists plain strings, each shown in a TagViewHolder built from the inflated layout.
 */
package com.lorranix.ngtv.catalog.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder

class CatalogTagsAdapter : CatalogBaseAdapter<String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogBaseViewHolder<String> {
        // No width is applied here, so each tag keeps its layout's size.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.B0, parent, false)
        return TagViewHolder(view)
    }
}
