/*
 * Header row opening the age-limit group, titled by a resource.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

class HeaderAgeLimits : Filter<AgeLimit>(isHeader = true, typeId = FILTER_AGE_LIMIT){
    override var titleIdFilter: Int? = R.string.c1
}
