/*
 * Groups the series, season and original title strings of an item; each one is null when its key
 * is absent.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Titles {

    @SerializedName("series")
    @Expose
    var series: String? = null

    @SerializedName("season")
    @Expose
    var season: String? = null

    @SerializedName("original")
    @Expose
    var original: String? = null

}
