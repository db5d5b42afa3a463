/*
 * Gson model that holds every filter list from one response: categories, member types, genres,
 * countries, age limits and year periods.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllFilters {
    /**
     * Each list starts empty, so a response that lacks a key gives an empty list rather than null.
     */
    @SerializedName("categories")
    @Expose
    var categories: List<Category> = mutableListOf()

    @SerializedName("member_types")
    @Expose
    var memberTypes: List<MemberType> = mutableListOf()

    @SerializedName("genres")
    @Expose
    var genres: List<Genre> = mutableListOf()

    @SerializedName("countries")
    @Expose
    var country: List<Country> = mutableListOf()

    @SerializedName("age_limits")
    @Expose
    var ageLimits: MutableList<AgeLimit> = mutableListOf()

    @SerializedName("years")
    @Expose
    var years: MutableList<YearsPeriod> = mutableListOf()

}
