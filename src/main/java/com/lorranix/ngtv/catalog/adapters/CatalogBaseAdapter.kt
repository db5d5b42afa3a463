/*
 * Generic RecyclerView adapter base for catalog lists. It holds the item list, one current
 * selected item, one expanded item and a set of selected items. Changes go through methods that
 * update state and send the matching notify calls, so rows rebind. When it is attached to a
 * BaseCatalogRecyclerView, it installs a width function that subclasses use to size rows.
 */
package com.lorranix.ngtv.catalog.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.viewholders.SelectorCallback
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import kotlin.math.max

/**
 * Base methods for catalog
 */
abstract class CatalogBaseAdapter<T> : RecyclerView.Adapter<CatalogBaseViewHolder<T>>(),
    SelectorCallback<T> {

    companion object {
    }

    /**
     * Maps available width to item width. Null means leave the inflated width.
     * onAttachedToRecyclerView replaces the default.
     */
    open var widthCalculator: (Float) -> Float? = { null }

    private var loaded = false
    private var selectedItem: T? = null
    private var expandedItem: T? = null
    val items: MutableList<T> = mutableListOf()
    private val selectedItems: MutableSet<T> = mutableSetOf()
    override fun getSelectedItems(): Set<T>? = selectedItems

    override fun getCurrentItem(): T? = selectedItem

    /**
     * Does nothing for null items or items not in the list. When expanding, it stores the list's
     * own equal instance.
     */
    private fun refreshExpanded(item: T?, expanded: Boolean) {
        if (item == null)
            return
        val pos = items.indexOf(item)
        if (pos == -1)
            return

        expandedItem = if (expanded) items[pos] else null
        notifyItemChanged(pos)
    }

    /**
     * Clears selectedItem when deselecting. setSelectedItem relies on this before it assigns the
     * new value.
     */
    private fun refreshSelected(item: T?, select: Boolean) {
        if (item == null)
            return
        val pos = items.indexOf(item)
        if (pos == -1)
            return

        selectedItem = if (select) item else null
        notifyItemChanged(pos)
    }

    open fun getExpandedItem(): T? {
        return expandedItem
    }

    /**
     * The old item is collapsed and rebound first, then the new one. If the new item is not in the
     * list, it is still stored but no row is notified.
     */
    fun setExpandedItem(expanded: T?) {
        refreshExpanded(expandedItem, false)
        expandedItem = expanded
        refreshExpanded(expanded, true)
    }

    /**
     * The old row is rebound unselected first. If the new item is not in the list, selectedItem
     * still keeps it, because the assignment happens before refreshSelected returns early.
     */
    fun setSelectedItem(selected: T?) {
        refreshSelected(selectedItem, false)
        selectedItem = selected
        refreshSelected(selected, true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun markLoaded() {
        loaded = true
    }

    protected fun isLoaded(): Boolean = loaded

    /**
     * The set ignores duplicates, and the item also becomes the current selection.
     */
    fun selectItem(selected: T) {
        selectedItems.add(selected)
        setSelectedItem(selected)
    }

    /**
     * Only the added range is announced. For example, with 5 items and 3 added,
     * notifyItemRangeInserted(5, 3) is called.
     */
    fun addItems(newData: List<T>) {
        val oldSize = items.size
        items.addAll(newData)
        val newSize = items.size
        notifyItemRangeInserted(oldSize, newSize - oldSize)
    }

    open val isRemovable: Boolean
        get() = false

    /**
     * Acts only after markLoaded and when a subclass sets isRemovable to true. The base value is
     * false.
     */
    open fun removeLastItem() {
        if (loaded && isRemovable) {
            val pos = items.size - 1
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun clearItems() {
        // The size is captured before clearing, because after clear() it would be 0.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * A null list is treated as empty, and the whole list is rebound.
     */
    fun setItems(newData: List<T>?) {
        items.clear()
        if (newData != null) {
            items.addAll(newData)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns 0 when nothing is selected or the selection is not in the list, because indexOf's -1
     * is raised to 0.
     */
    fun getSelectedIndex(): Int {
        val selected = selectedItem
        if (selected != null) {
            try {
                return max(0, items.indexOf(selected))
            } catch (e: RuntimeException) {
            }
        }
        return 0
    }

    /**
     * Rebinds the current item and every item in the set unselected, then empties both.
     */
    fun clearSelection() {
        refreshSelected(selectedItem, false)
        for (it in selectedItems) {
            refreshSelected(it, false)
        }

        selectedItems.clear()
        selectedItem = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val rv = recyclerView as? BaseCatalogRecyclerView<*>
        // For a catalog view, the width is split across countItemsInRow minus the horizontal
        // divider. For example, 1000 px with 4 per row and a 10 px divider gives 240. If the count
        // is null, the result is null. Other views get the width unchanged.
        widthCalculator = if (rv != null) {
            { width ->
                rv.countItemsInRow?.let { count -> width / count - rv.widthDividerHorizontalPx }
            }
        } else {
            { width -> width }
        }
    }

    fun asSelectorCallback(): SelectorCallback<T> {
        return this
    }

    override fun onBindViewHolder(holder: CatalogBaseViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

}
