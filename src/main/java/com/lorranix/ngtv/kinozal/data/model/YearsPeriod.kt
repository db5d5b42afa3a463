/*
 * Years range read from JSON by Gson, with an id, a display title and the year_from/year_to bounds
 * that Filters.Builder copies into its year limits.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearsPeriod {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("year_from")
    @Expose
    var yearFrom: Int? = null

    @SerializedName("year_to")
    @Expose
    var yearTo: Int? = null
}
