/*
 * Header row opening the country group, titled by a resource.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

class HeaderCountry : Filter<Country>(isHeader = true, typeId = FILTER_COUNTRY) {
    override var titleIdFilter: Int? = R.string.d1
}
