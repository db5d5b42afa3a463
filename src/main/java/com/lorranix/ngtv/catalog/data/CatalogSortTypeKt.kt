/*
 * Turns sort options into SortFilter rows in input order, flagging each option the selected list
 * contains by equality; empty input gives an empty list.
 */
@file:JvmName("CatalogSortTypeKt")

package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.kinozal.data.model.Filter

fun Iterable<CatalogSortType>.toSortFilters(selected: List<CatalogSortType>): List<Filter<CatalogSortType>> {
    val list = ArrayList<Filter<CatalogSortType>>()
    for (item in this) {
        val sortFilter = SortFilter(item)
        sortFilter.isSelected = selected.contains(item)
        sortFilter.filterObject = item
        list.add(sortFilter)
    }
    return list
}
