/*
 * Wraps a KinozalSortType as a Filter with typeId -2, taking its titles from the sort type.
 */
package com.lorranix.ngtv.kinozal.data.model

class SortFilter(val type: KinozalSortType) : Filter<KinozalSortType>(typeId = -2) {

    override var titleFilter: String? = type.typeName
    override var titleIdFilter: Int? = type.resIdName
}
