/*
 * Header row opening the genre group, titled by a resource.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.R

class HeaderGenre : Filter<Genre>(isHeader = true, typeId = FILTER_GENRE) {
    override var titleIdFilter: Int? = R.string.e1
}
