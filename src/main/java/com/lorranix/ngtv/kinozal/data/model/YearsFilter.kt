/*
 * Wraps a YearsPeriod as a filter with type id -3, titled by its title.
 */
package com.lorranix.ngtv.kinozal.data.model

class YearsFilter(val years: YearsPeriod) : Filter<YearsPeriod>(typeId = -3) {
    override var titleFilter: String? = years.title
    override var filterObject: YearsPeriod? = years
}
