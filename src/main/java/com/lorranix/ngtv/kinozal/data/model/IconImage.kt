/*
 * Gson model for an icon image: its url, size and type, each left null when absent from the JSON.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IconImage {
    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null
}
