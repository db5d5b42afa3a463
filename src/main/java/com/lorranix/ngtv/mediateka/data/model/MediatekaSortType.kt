/*
 * A sort option that Gson reads from sort_query and title, plus a popup for choosing one.
 * openPopupSortList turns the items into filters with toFilters, marking the selected ones, then
 * puts a header and a divider at the top. It hands the list to a FilterView inside a PopupWindow.
 * Picking an entry or the view's dismiss callback closes the popup, and only a MediatekaSortType
 * pick reaches onSelected.
 */
package com.lorranix.ngtv.mediateka.data.model

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogSortType
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.ui.presenters.FilterView

open class MediatekaSortType(
    @SerializedName(value = "sort_query") @Expose val typeName: String? = null,
    val resIdName: Int?=null,
    @SerializedName(value = "title") @Expose val title: String) : CatalogSortType {

    object DEFAULT : MediatekaSortType(title = "-")

    override fun typeName1(): String? = typeName
    override fun title1(): String = title
    override fun resIdName1(): Int? = resIdName

    /**
     * Only typeName is compared, and both objects must have the same runtime class, so DEFAULT
     * never equals a plain instance, even one whose typeName is also null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediatekaSortType
        if (typeName != other.typeName) return false
        return true
    }

    /**
     * Matches equals by hashing typeName alone; a null typeName hashes to 0.
     */
    override fun hashCode(): Int {
        return typeName?.hashCode() ?: 0
    }

    companion object {
        val defaultSortList = listOf(
            MediatekaSortType("RECOMMENDED", null, "RECOMMENDED"),
            MediatekaSortType("RATING", null, "RATING"),
            MediatekaSortType("YEAR", null, "YEAR")
        )

        /**
         * When selectorItem is omitted it defaults to the first item, so an empty items list
         * throws NoSuchElementException.
         */
        fun openPopupSortList(
            viewAnchor: View,
            onSelected: (MediatekaSortType) -> Unit,
            items: List<MediatekaSortType>,
            selectorItem: List<MediatekaSortType> = listOf(items.first())
        ) {
            viewAnchor.context?.let { context ->
                val sortView = FilterView(context)
                val sortlist: List<Filter<MediatekaSortType>?> = items.toFilters(selectorItem)
                    .let { filterList ->
                        filterList.toMutableList().apply {
                            // The divider goes in first and the header is then inserted before it,
                            // so the header ends up at index 0 and the divider at index 1.
                            add(0, Filter(typeId = -2, isDivider = true))
                            val filmHeaderTitle = R.drawable.e0
                            add(0, Filter(isHeader = true, titleIdFilter = R.string.x1, typeId = -2, resIdIcon = filmHeaderTitle))
                        }
                    }
                sortView.adapter.setData(sortlist as List<Filter<Any>>)

                val popupWindow = PopupWindow(sortView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,true)
                popupWindow.setBackgroundDrawable(ColorDrawable(-0xddddde))

                // Entries that hold no MediatekaSortType, such as the header or divider, only
                // close the popup.
                sortView.adapter.onSelectListener = { filter ->
                    (filter.filterObject as? MediatekaSortType)?.let {
                        onSelected.invoke(it)
                    }
                    popupWindow.dismiss()
                }
                sortView.dismissCallback = {
                    popupWindow.dismiss()
                }
                popupWindow.showAsDropDown(viewAnchor, 10, 10, Gravity.LEFT)
                popupWindow.update()
                popupWindow.contentView = sortView
            }
        }
    }

}

/**
 * Each item is wrapped in a SortFilter and marked selected when selected contains it, which uses
 * typeName-based equals; the capacity of 10 is only an initial size.
 */
fun Iterable<MediatekaSortType>.toFilters(selected: List<MediatekaSortType>): List<Filter<MediatekaSortType>> {
    val result = ArrayList<Filter<MediatekaSortType>>(10)
    val iterator = iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val filter = SortFilter(item)
        filter.isSelected = selected.contains(item)
        filter.filterObject = item
        result.add(filter)
    }
    return result
}
