/*
 * Extension functions turn lists of sort types, age limits, year periods, genres and countries
 * into Filter rows. Each row is marked selected when the selected list contains its item. Every
 * overload is named toFilters on an Iterable, so each needs its own @JvmName to avoid clashing JVM
 * signatures after generic erasure.
 */
@file:JvmName("FilterKt")

package com.lorranix.ngtv.kinozal.data.model

fun Iterable<KinozalSortType>.toFilters(selected: List<KinozalSortType>): List<Filter<KinozalSortType>> {
    // Keeps the input order, while the other overloads sort by id.
    return this
        .map { sort -> SortFilter(sort).apply {
            isSelected = selected.contains(sort)
            filterObject = sort
        } }
}

@JvmName("toAgeLimitFilters")
fun Iterable<AgeLimit>.toFilters(selected: List<AgeLimit>): List<Filter<AgeLimit>> {
    return this
        .sortedBy { k -> k.id }
        .map { limit -> AgeLimitFilter(limit).apply {
            isSelected = selected.contains(limit)
            filterObject = limit
        } }
}

@JvmName("toYearsFilters")
fun Iterable<YearsPeriod>.toFilters(selected: List<YearsPeriod>): List<Filter<YearsPeriod>> {
    return this
        .sortedBy { k -> k.id }
        .map { period -> YearsFilter(period).apply {
            isSelected = selected.contains(period)
            filterObject = period
            } }
}



@JvmName("toGenreFilters")
fun Iterable<Genre>.toFilters(selected: List<Genre>): List<Filter<Genre>> {
    return this
        .sortedBy { k -> k.id }
        .map { genre -> GenreFilter(genre).apply {
            // Genre does not override equals, so contains matches by reference.
            isSelected = selected.contains(genre)
            filterObject = genre
            } }
}

// Countries without an id, or with an id of 220 and above, are skipped
@JvmName("toCountryFilters")
fun Iterable<Country>.toFilters(selected: List<Country>): List<Filter<Country>> {
    return this
        .filter { k -> (k.id ?: 1000) < 220}
        .sortedBy { k -> k.id }
        .map { country -> CountryFilter(country).apply {
            isSelected = selected.contains(country)
            filterObject = country
            } }
}
