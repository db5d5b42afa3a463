/*
 * Sort header filter over MediatekaSortType, built with fixed constructor arguments and a title
 * string resource.
 */
package com.lorranix.ngtv.mediateka.data.model

import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.data.model.Filter

class HeaderSort : Filter<MediatekaSortType>(true, null, null, false, -2){
    override var titleIdFilter: Int? = R.string.x1
}
