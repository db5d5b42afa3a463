/*
 * Gson model holding big, fullscreen and small image addresses for one picture; missing fields
 * stay null.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @Expose
    @SerializedName("big")
    var big: String? = null

    @Expose
    @SerializedName("fullscreen")
    var fullscreen: String? = null

    @Expose
    @SerializedName("small")
    var small: String? = null
}
