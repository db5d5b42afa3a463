/*
 * A Filter over MediatekaSortType values, built with fixed arguments, whose title resource id is a
 * plain field starting at null.
 */
package com.lorranix.ngtv.catalog.data

import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType

class HeaderSort protected constructor() :
    Filter<MediatekaSortType?>(false, null, null, false, 0, null, false, null, false) {
    override var titleIdFilter: Int? = null
        get() = field
}
