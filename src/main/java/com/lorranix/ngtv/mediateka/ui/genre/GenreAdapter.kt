/*
 * Turns catalog menu items into rows of an expandable drawer list, picking a genre row or a
 * divider row from each item's isDivider flag. A genre row remembers the item it was bound to, so
 * getItem can hand it back. Its two divider views are shown or hidden to mark the focused,
 * selected, collapsed and idle states.
 */
package com.lorranix.ngtv.mediateka.ui.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.databinding.ItemCategoryDividerBinding
import com.lorranix.ngtv.databinding.ItemGenreCategoryBinding
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter
import com.squareup.picasso.Picasso

class GenreAdapter : BaseExpandableAdapter<CatalogMenuItem>() {

    inner class GenreViewDividerHolder(binding: ItemCategoryDividerBinding) :
        BaseExpandableViewHolder.SimpleAdapter<CatalogMenuItem>(binding.root)

    inner class GenreViewHolder(binding: ItemGenreCategoryBinding) :
        BaseExpandableViewHolder<CatalogMenuItem>(binding.root) {

        private var selectedItem: CatalogMenuItem? = null

        private val expandedView: View? = binding.bottomDivider
        private val collapsedView: View? = binding.topDivider
        private val titleView: TextView? = binding.titleText
        private val iconView: ImageView? = binding.imageView

        init {
            // Every genre holder starts in the expanded state as soon as it is created.
            setExpanded(true)
        }

        /**
         * Clearing the bound item makes getItem fall back to CatalogMenuItem.All until bindItem
         * runs again, and onDeselected hides both dividers.
         */
        override fun reset() {
            setSelected(false)
            selectedItem = null
            onDeselected()
        }

        override fun onFocused() {
            collapsedView?.visibility = View.GONE
            expandedView?.visibility = View.VISIBLE
        }

        /**
         * This shows the same divider state as onCollapsed, with only the top divider visible.
         */
        override fun onSelected() {
            collapsedView?.visibility = View.VISIBLE
            expandedView?.visibility = View.GONE
        }

        override fun onDeselected() {
            collapsedView?.visibility = View.GONE
            expandedView?.visibility = View.GONE
        }

        override fun getTitle(): String = titleView?.text.toString()

        override fun onCollapsed() {
            collapsedView?.visibility = View.VISIBLE
            expandedView?.visibility = View.GONE
        }

        /**
         * This returns CatalogMenuItem.All when nothing is bound, such as after reset.
         */
        override fun getItem(): CatalogMenuItem = selectedItem ?: CatalogMenuItem.All

        override fun bindItem(itemAny: Any?) {
            // The cast is unchecked, so any other type throws ClassCastException here.
            val item = itemAny as CatalogMenuItem
            selectedItem = item
            // A string resource id in nameId takes precedence over the plain title.
            item.nameId?.let {
                titleView?.setText(it)
            } ?: kotlin.run {
                titleView?.text = item.title
            }


            // Any pending load into this recycled view is cancelled first, so a slow load for an
            // earlier item cannot overwrite the new icon.
            iconView?.let { Picasso.get().cancelRequest(it) }
            // The icon comes from the URL first, then from a nonzero resource id, and otherwise
            // from the default drawable.
            if (item.iconUrl != null) {
                Picasso.get()
                    .load(item.iconUrl)
                    .placeholder(R.drawable.ic_genre_default)
                    .error(R.drawable.ic_genre_default)
                    .into(iconView)
            } else if (item.iconResId != 0) {
                iconView?.setImageResource(item.iconResId)
            } else {
                iconView?.setImageResource(R.drawable.ic_genre_default)
            }
        }

        override fun bindPayload(item: Any?) = Unit

        fun handleClick(item: CatalogMenuItem) {
            // do nothing on click
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExpandableViewHolder<CatalogMenuItem> {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: BaseExpandableViewHolder<CatalogMenuItem>
        // Type 0 comes from getItemViewType for non-divider items, and any other type gets a
        // divider holder.
        if (viewType == 0) {
            val binding = ItemGenreCategoryBinding.inflate(inflater, parent, false)
            viewHolder = GenreViewHolder(binding)

        } else {
            val binding = ItemCategoryDividerBinding.inflate(inflater, parent, false)
            viewHolder = GenreViewDividerHolder(binding)
        }
        return viewHolder
    }

    /**
     * Divider items map to type 1 and all other items to 0, matching the branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if ((items[position] as CatalogMenuItem).isDivider) 1 else 0

    companion object

}
