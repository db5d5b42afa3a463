/*
 * Header row opening the sort group, titled by a resource.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

class HeaderSort : Filter<KinozalSortType>(isHeader = true, typeId = SORT_TYPE) {
    override var titleIdFilter: Int? = R.string.x1
}
