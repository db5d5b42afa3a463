/*
 * Gson-mapped set of nullable image URLs in high, low, png and svg forms; Genre reads only png and
 * low.
 */
package com.lorranix.ngtv.mediateka.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("high")
    @Expose
    var high: String? = null

    @SerializedName("low")
    @Expose
    var low: String? = null

    @SerializedName("png")
    @Expose
    var png: String? = null

    @SerializedName("svg")
    @Expose
    var svg: String? = null
}
