/*
 * Adapts Filter items for the filter list, choosing one of five view holders per item from its
 * header, divider and type flags. Selection events from FilterView reach onSelectListener through
 * notifySelected.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.common.extensions.isNotNull
import com.lorranix.ngtv.databinding.ItemCategoryDividerBinding
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder

class FiltersAdapter : SimpleAdapter<Filter<Any>>() {

  companion object {
    /**
     * Filter typeId that marks non-header items drawn with the compact holder, view type 4.
     */
    const val ITEM_TYPE = -7
  }

  /**
   * Defaults to a no-op, so notifySelected can call it before any listener is set.
   */
  var onSelectListener: (Filter<Any>) -> Unit = {}


  private fun insertItems(items: List<Filter<Any>>?, startPos: Int, count: Int = items?.size ?: 0) {
    getItems().addAll(startPos, items ?: emptyList())
    notifyItemRangeInserted(startPos, count)
  }

  private fun removeItems(items: List<Filter<Any>>?, startPos: Int, count: Int = items?.size ?: 0) {
    getItems().removeAll(items ?: emptyList())
    notifyItemRangeRemoved(startPos, count)
  }

  fun notifySelected(viewHolder: SimpleViewHolder<*>, filter: Filter<Any>) {
    onSelectListener(filter)
  }

  private val collapseHeader = debounceFirst { position ->
    val filter = getItems().getOrNull(position as Int)
    val groupPos = getItems().indexOfFirst {
      it.typeId == filter?.typeId && it.isHeader
    }
    getItems().getOrNull(groupPos)?.let { group ->
      if (group.isExpanded) {
        group.isExpanded = false
        notifyItemChanged(groupPos)
        removeItems(group.getFilters(), groupPos + 1)
      }
    }
  }

  private val expandHeader = debounceFirst { position ->
    getItems().getOrNull(position as Int)?.let { header ->
      if (header.isHeader) {
        header.isExpanded = true
        notifyItemChanged(position)
        insertItems(header.getFilters(), position + 1)
      }
    }
  }

  // View types: -1 divider, 1 header, 3 header with sub-filters, 4 item of ITEM_TYPE, 2 other items
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<Filter<Any>> =
    when (viewType) {
      -1 -> {
        // Dividers use an anonymous SimpleViewHolder subclass that adds no members of its own.
        val view = ItemCategoryDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        object : SimpleViewHolder<Filter<Any>>(view) {}
      }
      1 -> HeaderHolder.createHeaderHolder(parent)
      3 -> HeaderHolder.createWideHeaderHolder(parent)
      4 -> HeaderHolder.createCompactHeaderHolder(parent)
      else -> ItemHolder.createItemHolder(parent)
    }

  override fun getItemViewType(position: Int): Int {
    // Branch order matters: a header with sub-filters gets 3 before the plain header case 1 is
    // tested, and a divider counts only when it is not a header. A position past the end yields
    // null from getOrNull, fails every test and falls through to 2.
    return when {
      // Type 3 applies when getFilters() passes isNotNull(); a header whose getFilters() returns
      // null falls through to 1.
      getItems().getOrNull(position)?.isHeader == true &&
          getItems().getOrNull(position)?.getFilters()?.let { it.isNotNull() } == true ->
        3

      getItems().getOrNull(position)?.isHeader == false &&
          getItems().getOrNull(position)?.isDivider == true ->
        -1
      getItems().getOrNull(position)?.isHeader != true &&
          getItems().getOrNull(position)?.typeId == ITEM_TYPE -> 4
      getItems().getOrNull(position)?.isHeader == true -> 1
      else -> 2
    }
  }
}
