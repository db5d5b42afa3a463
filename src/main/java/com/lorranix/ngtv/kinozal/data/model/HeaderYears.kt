/*
 * Header row opening the years group, titled by a resource.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

class HeaderYears : Filter<YearsPeriod>(isHeader = true, typeId = FILTER_YEAR) {
    override var titleIdFilter: Int? = R.string.f1
}
