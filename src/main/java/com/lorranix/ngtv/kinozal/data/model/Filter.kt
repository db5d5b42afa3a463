/*
 * Generic filter-list row that can be a header, a divider or a selectable entry, grouped by
 * typeId. A row can hold child filters and the domain object it stands for. titleFilter,
 * titleIdFilter and isSelected are plain constructor parameters copied into open properties, so
 * subclasses can override them with their own initializers.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

open class Filter<T> constructor(
    open val isHeader: Boolean = false,
    titleFilter: String? = null,
    titleIdFilter: Int? = null,
    isSelected: Boolean = false,
    open val typeId: Int,
    filters: List<Filter<T>>? = null,
    open var isExpanded:Boolean = false,
    open var resIdIcon: Int? = null,
    open var isDivider: Boolean = false
) {

    open var isSelected = isSelected
    open var titleFilter = titleFilter
    open var titleIdFilter = titleIdFilter
    open var filterObject: T? = null

    private var filterList: List<Filter<T>>? = filters

    open fun getFilters(): List<Filter<T>>? {
        return filterList
    }

    open fun setFilters(items: List<Filter<T>>?) {
        filterList = items
    }

    companion object {
        const val SORT_TYPE = -2
        const val FILTER_YEAR = -3
        const val FILTER_COUNTRY = -4
        const val FILTER_AGE_LIMIT = -5
        const val FILTER_GENRE = -6
        const val FILTER_CLEAR = -7
    }

    /**
     * Singleton row with typeId FILTER_CLEAR and a resource title.
     */
    object FilterClear : Filter<Any>(typeId = FILTER_CLEAR, titleIdFilter = R.string.V1)

}
