/*
 * Wraps a Country as a Filter titled by the country's title.
 */
package com.lorranix.ngtv.kinozal.data.model

class CountryFilter(val country: Country) : Filter<Country>(typeId = -4) {

    override var titleFilter: String? = country.title

    override var filterObject: Country? = country

}
