/*
 * Holds an immutable set of catalogue filter criteria and creates new instances through the nested
 * Builder. A Filters is never changed in place: clearGenres and resetExceptGenres load the current
 * values into a fresh Builder with copyFrom, adjust them and call build. build turns the Builder's
 * sets into arrays and drops the genre restriction when the All genre is present. equals and
 * hashCode compare arrays by content, so two separately built instances with the same criteria
 * match.
 */
package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.ngtv.kinozal.data.model.AgeLimit
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.YearsPeriod

class Filters private constructor(
    val countryIds: IntArray?,
    val genreIds: IntArray?,
    val yearMin: Int?,
    val yearMax: Int?,
    val ageLimit: AgeLimit?,
    val yearsPeriod: YearsPeriod?,
    val sortType: KinozalSortType
) {

    /**
     * An empty genre array counts as no restriction, so both empty and null become null here and
     * callers test one case.
     */
    val activeGenreIds =
        if (genreIds?.isNotEmpty() == true) {
            genreIds
        } else {
            null
        }

    val activeCountryIds =
        if (countryIds?.isNotEmpty() == true) {
            countryIds
        } else {
            null
        }

    /**
     * Returns the same instance when no genre is selected. Otherwise it returns a copy whose genre
     * array is empty rather than null, which activeGenreIds still reports as null.
     */
    fun clearGenres(): Filters = if (genreIds?.isNotEmpty() == true) {
        Builder().copyFrom(this)
            .clearGenres()
            .build()
    } else {
        this
    }

    /**
     * Only countries, year bounds and age limit are checked, and sort type and genres survive the
     * reset. setYearsPeriod(null) also sets yearMin and yearMax to null. setCountry(null) leaves
     * an empty country array rather than null.
     */
    fun resetExceptGenres(): Filters = if (countryIds != null ||
        yearMin != null ||
        yearMax != null ||
        ageLimit != null
    ) {
        Builder().copyFrom(this)
            .setYearsPeriod(null)
            .setAgeLimit(null)
            .setCountry(null)
            .build()
    } else {
        this
    }

    class Builder {

        /**
         * Sets drop duplicate ids before build converts them to arrays.
         */
        private var countryIds: MutableSet<Int>? = null
        private var genreIds: MutableSet<Int>? = null
        private var yearMin: Int? = null
        private var yearMax: Int? = null
        private var ageLimit: AgeLimit? = null
        private var yearsPeriod: YearsPeriod? = null
        private var sortType: KinozalSortType = KinozalSortType.POPULAR

        /**
         * Keeps at most one country: every call empties the set and then adds the id if it is
         * non-null. So addCountry(null) leaves an empty set, and copying countries [3, 7] keeps
         * only 7.
         */
        fun addCountry(countryId: Int?) = apply {
            if (countryIds == null) {
                countryIds = mutableSetOf()
            }
            countryIds?.clear()
            countryId?.let { countryIds!!.add(it) }

            if (countryId != null) {
                countryIds?.clear()
                countryIds!!.add(countryId)
            }
        }

        fun addGenre(genre: Genre) = apply {
            if (genreIds == null) {
                genreIds = mutableSetOf()
            }

            genreIds!!.add(genre.id)
        }

        fun addGenreId(genreId: Int?) = apply {
            if (genreIds == null) {
                genreIds = mutableSetOf()
            }

            genreId?.let { genreIds!!.add(it) }
        }

        fun clearGenres() = apply { genreIds?.clear() }

        fun build(): Filters {

            // Selecting the "All" genre means no genre restriction
            val allContainGenre = genreIds?.contains(Genre.All.id) ?: false

            // Example: genres {All.id, 5} build with genreIds null, not [5].
            if (allContainGenre) {
                genreIds = null
            }

            return Filters(
                countryIds = countryIds?.toIntArray(),
                genreIds = genreIds?.toIntArray(),
                yearMin = yearMin,
                yearMax = yearMax,
                ageLimit = ageLimit,
                yearsPeriod = yearsPeriod,
                sortType = sortType
            )
        }

        /**
         * setYearMin and setYearMax ignore null, but setYearsPeriod runs last and assigns the
         * bounds directly. A source with a null period therefore ends with both bounds null, and a
         * source with a period takes that period's yearFrom and yearTo.
         */
        fun copyFrom(filters: Filters) = apply {
            filters.countryIds?.forEach { id ->
                addCountry(id)
            }

            filters.genreIds?.forEach { id ->
                addGenreId(id)
            }

            setYearMax(filters.yearMax)
            setYearMin(filters.yearMin)
            setSortType(filters.sortType)
            setAgeLimit(filters.ageLimit)
            setYearsPeriod(filters.yearsPeriod)
        }

        /**
         * Creates the set when it is absent, so a Builder that never had genres builds an empty
         * array rather than null.
         */
        fun removeGenre(genreId: Int?) = apply {
            if (genreIds == null) {
                genreIds = mutableSetOf()
            }

            genreId?.let { genreIds!!.remove(it) }
        }

        fun setAgeLimit(ageLimit: AgeLimit?) = apply { this.ageLimit = ageLimit }

        fun setCountry(country: Country?) = apply {
            addCountry(country?.id)
        }

        /**
         * A null argument leaves the current bound unchanged, and only setYearsPeriod can clear
         * it.
         */
        fun setYearMax(yearMax: Int?) = apply {
            yearMax?.let { this.yearMax = it }
        }

        fun setYearMin(yearMin: Int?) = apply {
            yearMin?.let { this.yearMin = it }
        }

        fun setSortType(sortType: KinozalSortType) = apply { this.sortType = sortType }

        fun setYearsPeriod(yearsPeriod: YearsPeriod?) = apply {
            this.yearsPeriod = yearsPeriod
            yearMax = yearsPeriod?.yearTo
            yearMin = yearsPeriod?.yearFrom
        }
    }

    /**
     * Arrays are compared by content. yearsPeriod uses the default equals, since YearsPeriod has
     * no override, so only the same instance matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filters) return false

        if (countryIds != null) {
            if (other.countryIds == null) return false
            if (!countryIds.contentEquals(other.countryIds)) return false
        } else if (other.countryIds != null) return false
        if (genreIds != null) {
            if (other.genreIds == null) return false
            if (!genreIds.contentEquals(other.genreIds)) return false
        } else if (other.genreIds != null) return false
        if (yearMin != other.yearMin) return false
        if (yearMax != other.yearMax) return false
        if (ageLimit != other.ageLimit) return false
        if (yearsPeriod != other.yearsPeriod) return false
        if (sortType != other.sortType) return false

        return true
    }

    /**
     * Mirrors equals by using contentHashCode, so equal filters hash the same, and each null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = countryIds?.contentHashCode() ?: 0
        result = 31 * result + (genreIds?.contentHashCode() ?: 0)
        result = 31 * result + (yearMin ?: 0)
        result = 31 * result + (yearMax ?: 0)
        result = 31 * result + (ageLimit?.hashCode() ?: 0)
        result = 31 * result + (yearsPeriod?.hashCode() ?: 0)
        result = 31 * result + sortType.hashCode()
        return result
    }
}
