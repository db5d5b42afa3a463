/*
 * Binds Category items to an expandable drawer list with two row kinds, chosen by isDivider:
 * category rows (view type 0) and divider rows (view type 1). Category rows show their state by
 * switching the visibility of a top and a bottom divider view and by setting the activated and
 * selected flags. Divider rows ignore every state callback and bind nothing. Icons come from a URL
 * through Picasso, then from a resource id, then from a default drawable. getNoPosition scans from
 * the end to skip trailing dividers.
 */
package com.lorranix.ngtv.ui.channelmenu.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.DividerCategory
import com.lorranix.ngtv.databinding.ItemCategoryBinding
import com.lorranix.ngtv.databinding.ItemCategoryDividerBinding
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter
import com.squareup.picasso.Picasso

class CategoryAdapter : BaseExpandableAdapter<Category>() {
    /**
     * Recasts the base adapter's items on each access, which assumes every stored item is a
     * Category.
     */
    @Suppress("UNCHECKED_CAST")
    private val data get() = items as MutableList<Category>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExpandableViewHolder<Category> {
        val inflater = LayoutInflater.from(parent.context)

        // Must agree with getItemViewType: 0 inflates a category row and any other value inflates
        // a divider.
        return if (viewType == 0) {
            val binding = ItemCategoryBinding.inflate(inflater, parent,false)

            CategoryViewHolder(binding)
        } else {
            val binding = ItemCategoryDividerBinding.inflate(inflater, parent, false)

            CategoryDividerViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].isDivider) 1 else 0
    }

    // index of the last item that is not a divider, or -1
    override fun getNoPosition(): Int {
        // After previous() returns the element at index k, nextIndex() equals k. For [A, B,
        // divider], the scan passes the divider and returns 1. An empty list or a list of only
        // dividers returns -1.
        val iterator = data.listIterator(data.size)

        while (iterator.hasPrevious()) {
            if (!iterator.previous().isDivider) {
                return iterator.nextIndex()
            }
        }

        return -1
    }

    inner class CategoryDividerViewHolder(binding: ItemCategoryDividerBinding) : BaseExpandableViewHolder<Category>(binding.root) {
        override fun reset() {}

        override fun onFocused() {}
        override fun onSelected() {}
        override fun onDeselected() {}

        override fun onCollapsed() {}

        /**
         * Returns a new DividerCategory on every call rather than any item from the adapter's
         * list.
         */
        override fun getItem(): Category {
            return DividerCategory()
        }

        override fun bindItem(item: Any) {}
        override fun bindPayload(item: Any) {}
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) : BaseExpandableViewHolder<Category>(binding.root) {

        /**
         * Null until bindItem runs and again after reset, and getItem then returns null.
         */
        private var currentCategory: Category? = null

        /**
         * The state methods below refer to the views only through these fields. expandedView is
         * the bottom divider, collapsedView the top divider, iconView the arrow image and
         * selectedIndicator the loading indicator.
         */
        private var expandedView: View? = binding.bottomDivider
        private var collapsedView: View? = binding.topDivider
        private var titleView: TextView? = binding.titleText
        private var iconView: ImageView? = binding.arrowImage
        private var selectedIndicator: View? = binding.loadingIndicator

        init {
            setExpanded(true)
        }

        override fun reset() {
            currentCategory = null
            onDeselected()
        }

        /**
         * Unlike the other states, focus does not touch the activated flag: it shows only the
         * bottom divider and marks the indicator selected.
         */
        override fun onFocused() {
            collapsedView?.let { it.visibility = View.GONE }
            expandedView?.let { it.visibility = View.VISIBLE }
            selectedIndicator?.let { it.isSelected = true }
        }

        /**
         * Produces exactly the same look as onCollapsed: activated, top divider shown, bottom
         * divider hidden, and the row itself selected.
         */
        override fun onSelected() {
            binding.root.isActivated = true

            collapsedView?.let { it.visibility = View.VISIBLE }
            expandedView?.let { it.visibility = View.GONE }
            selectedIndicator?.let { it.isSelected = false }

            itemView.isSelected = true
        }

        /**
         * Clears both flags and hides both dividers, so a deselected row shows neither.
         */
        override fun onDeselected() {
            binding.root.isActivated = false

            collapsedView?.let { it.visibility = View.GONE }
            expandedView?.let { it.visibility = View.GONE }
            selectedIndicator?.let { it.isSelected = false }

            itemView.isSelected = false
        }

        override fun onCollapsed() {
            binding.root.isActivated = true

            collapsedView?.let { it.visibility = View.VISIBLE }
            expandedView?.let { it.visibility = View.GONE }
            selectedIndicator?.let { it.isSelected = false }

            itemView.isSelected = true
        }

        override fun bindItem(category: Any) {
            category as Category
            currentCategory = category

            titleView?.let { it.text = category.name }

            // Cancels any pending load into this recycled view first, so an image requested for an
            // earlier category cannot land after the new one is bound.
            iconView?.let { Picasso.get().cancelRequest(it) }
            if (category.drawableUrlSd != null) {
                // A failed URL load falls back to the same default drawable used when neither a
                // URL nor a resource id is set.
                Picasso.get().load(category.drawableUrlSd).error(R.drawable.u).into(iconView)
            } else if (category.drawableResId != 0) {
                iconView?.let { it.setImageResource(category.drawableResId) }
            } else {
                iconView?.let { it.setImageResource(R.drawable.u) }
            }

            // The badge uses a separate image view from iconView, so the icon and the badge are
            // set independently.
            binding.iconImage.visibility = if(category.showBadge) View.VISIBLE else View.GONE
        }

        override fun bindPayload(item: Any) {}

        override fun getItem(): Category? {
            return currentCategory
        }

    }
}
