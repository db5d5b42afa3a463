/*
 * Keeps a list of items, a current item and a set of selected items, and binds each item to a
 * SimpleViewHolder by its position. Data changes go through setData, appendData and clearData, and
 * each sends the matching RecyclerView notification. Selection changes go through selectItem,
 * which redraws the old and new current rows with notifyItemChanged. Attaching to a
 * SimpleRecyclerView installs a width calculator for the item size. Subclasses add progress rows
 * by overriding canShowProgress, showProgress and hideProgress.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.kinozal.ui.viewholders.SelectorCallback
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView

abstract class SimpleAdapter<T> : RecyclerView.Adapter<SimpleViewHolder<T>>(), SelectorCallback<T> {
    /**
     * Filled only by addSelectedItem and emptied only by clearSelection.
     */
    private val selectedItems = mutableSetOf<T>()
    private var selectedItem: T? = null

    /**
     * Maps the width of the list to the width of one item.
     */
    private var widthCalculator: (Float) -> Float = { it }
    private val items = mutableListOf<T>()
    private var progressVisible = false

    override fun getSelectedItems(): Set<T> = selectedItems

    override fun getCurrentItem(): T? = selectedItem

    override fun getItemCount(): Int = items.size

    open fun showProgress() {
        progressVisible = true
    }

    open fun canShowProgress() = false

    open fun getWidthCalculator(): (Float) -> Float = widthCalculator

    fun getItems(): MutableList<T> = items

    protected fun isProgressVisible(): Boolean = progressVisible

    /**
     * Returns 0 both when nothing is current and when the current item is no longer in items,
     * since indexOf then gives -1 and maxOf turns that into 0.
     */
    fun getSelectedIndex(): Int {
        if (selectedItem == null) return 0
        return try {
            maxOf(0, items.indexOf(selectedItem))
        } catch (e: RuntimeException) {
            0
        }
    }

    fun asSelectorCallback(): SelectorCallback<T> = this

    fun addSelectedItem(selected: T) {
        selectedItems.add(selected)
        selectItem(selected)
    }

    open fun setWidthCalculator(calculator: (Float) -> Float) {
        widthCalculator = calculator
    }

    /**
     * Example: a SimpleRecyclerView 1000 px wide with 4 items per row and a 10 px divider gives
     * 1000 / 4 - 10 = 240 px per item; any other RecyclerView keeps the width unchanged.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val r = recyclerView as? SimpleRecyclerView<*>
        setWidthCalculator(
            if (r == null) {
                { it }
            } else {
                { f -> f / r.countItemsInRow - r.widthDividerHorizontalPx }
            }
        )
    }

    /**
     * A null list leaves the adapter empty, and the whole list is redrawn rather than diffed.
     */
    fun setData(data: List<T>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun appendData(newData: List<T>) {
        val oldSize = items.size
        items.addAll(newData)
        notifyItemRangeInserted(oldSize, newData.size)
    }

    fun clearData() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun selectItem(selected: T?) {
        setItemSelected(selectedItem, false)
        selectedItem = selected
        setItemSelected(selectedItem, true)
    }

    fun clearSelection() {
        setItemSelected(selectedItem, false)
        for (sItem in selectedItems) {
            setItemSelected(sItem, false)
        }
        selectedItems.clear()
        selectedItem = null
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    open fun hideProgress() {
        if (!progressVisible || !canShowProgress()) return
        val lastIndex = items.lastIndex
        items.removeAt(lastIndex)
        notifyItemRemoved(lastIndex)
    }

    /**
     * Only rows present in items are refreshed. Unmarking also clears selectedItem, which is why
     * selectItem assigns the new item between its two calls.
     */
    private fun setItemSelected(item: T?, select: Boolean) {
        if (item == null) return
        val index = items.indexOf(item)
        if (index == -1) return
        selectedItem = if (select) item else null
        notifyItemChanged(index)
    }

    companion object
}
