/*
 * Describes a catalog sort option and shows a popup list for picking one. Implementations override
 * the default accessors to supply a title, a string resource id or a type name. openPopupSortList
 * wraps the options as SortFilter rows, marks those found in the selected list, puts a header and
 * a divider on top, and passes the user's pick to the callback before closing the popup.
 */
package com.lorranix.ngtv.catalog.data

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.ui.presenters.FilterView
import com.lorranix.ngtv.utils.isLargeScreen
import com.lorranix.ngtv.utils.isPortrait

interface CatalogSortType {
    fun resIdName1(): Int? {
        return null
    }

    fun typeName1(): String? {
        return null
    }

    /**
     * Unlike the other defaults, the title falls back to a dash rather than null, so DEFAULT still
     * yields a non-null title.
     */
    fun title1(): String? {
        return "-"
    }

    /**
     * Kotlin's lowercase() uses the invariant locale, so a type name of "Rating" gives "rating" on
     * every device; a null name stays null.
     */
    fun getLowerTypeName(): String? {
        return typeName1()?.lowercase()
    }

    object DEFAULT : CatalogSortType

    companion object {
        fun openPopupSortList(
            viewAnchor: View,
            onSelected: (CatalogSortType) -> Unit,
            items: List<CatalogSortType>,
            selectedItem: List<CatalogSortType>
        ) {
            val context = viewAnchor.context
            // Without a context no view can be built, so the call does nothing.
            if (context != null) {
                val filterView = FilterView(context)

                val sortItems = items.toSortFilters(selectedItem)
                val panelItems = ArrayList<Filter<CatalogSortType>>(sortItems)
                // The title row ends up first, followed by a separator row, then the sort options
                val sortTitle = Filter<CatalogSortType>(
                    isHeader = true,
                    titleIdFilter = R.string.x1,
                    typeId = -2,
                    resIdIcon = R.drawable.e0
                )
                val separator = Filter<CatalogSortType>(typeId = -2, isDivider = true)
                // Each insert at index 0 pushes the earlier rows down, which is why the separator
                // goes in before the title.
                panelItems.add(0, separator)
                panelItems.add(0, sortTitle)

                filterView.adapter.setData(panelItems as List<Filter<Any>>)
                val isPortrait = viewAnchor.isPortrait
                val isSmallScreen = !viewAnchor.isLargeScreen
                // The popup spans the full width only on a small screen in portrait; otherwise it
                // wraps its content.
                val w = if (isPortrait && isSmallScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                val popupWindow = PopupWindow(
                    filterView,
                    w,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                )
                popupWindow.setBackgroundDrawable(ColorDrawable(0xFF222222.toInt()))
                // A row whose filterObject is not a CatalogSortType skips the callback but still
                // closes the popup.
                filterView.adapter.onSelectListener = {
                    val any = it.filterObject
                    (any as? CatalogSortType)?.let(onSelected)
                    popupWindow.dismiss()
                }
                filterView.dismissCallback = { popupWindow.dismiss() }
                popupWindow.showAsDropDown(viewAnchor, 500, 10, Gravity.LEFT)
                popupWindow.update()
                popupWindow.contentView = filterView
                // Once laid out, the list gives the focus to the chosen sort, the row its mark shows.
                filterView.post { filterView.restoreDefaultFocus() }
            }
        }
    }
}
