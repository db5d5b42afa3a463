/*
 * Wraps a sort type as a filter with type id -2, copying its title and title resource.
 */
package com.lorranix.ngtv.mediateka.data.model

import com.lorranix.ngtv.kinozal.data.model.Filter

class SortFilter(val type: MediatekaSortType): Filter<MediatekaSortType>(typeId = -2) {
    override var titleFilter: String? = type.title
    override var titleIdFilter: Int? = type.resIdName
}
