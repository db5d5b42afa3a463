/*
 * Holds the big and small variants of one screenshot, read from the JSON keys of the same names.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Screenshot {

    @SerializedName("big")
    @Expose
    var big: String? = null

    @SerializedName("small")
    @Expose
    var small: String? = null

}
