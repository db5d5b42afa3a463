/*
 * Gson model of one bitrate option, with a nullable id, name and numeric bitrate.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bitrate {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("bitrate")
    @Expose
    var bitrate: Int? = null
}
