/*
 * Gson model of an item reference: id, titles and images, each null if missing from the JSON.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Next {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("titles")
    var titles: Titles? = null

    @Expose
    @SerializedName("images")
    var images: Images? = null
}
