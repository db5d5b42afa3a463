/*
 * Wraps an AgeLimit as a Filter, using the age limit's title as the filter title.
 */
package com.lorranix.ngtv.kinozal.data.model

class AgeLimitFilter(val ageLimit: AgeLimit) : Filter<AgeLimit>(typeId = -5) {

    override var titleFilter: String? = ageLimit.title

    override var filterObject: AgeLimit? = ageLimit

}
