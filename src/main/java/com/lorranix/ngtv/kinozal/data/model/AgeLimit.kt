/*
 * Gson model of one age-limit entry, with each field read from the JSON key in its annotation and
 * left null when that key is absent.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgeLimit {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("max_age")
    @Expose
    var maxAge: Int? = null

    @SerializedName("backdrop_autoplay")
    @Expose
    var backdropAutoplay: Boolean? = null
}
