/*
 * Gson model of one category's picture as png_192 (high), png_50 (low) and svg; Result maps
 * category ids to these entries.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageCategory {
    @Expose
    @SerializedName("png_192")
    var high: String? = null

    @Expose
    @SerializedName("png_50")
    var low: String? = null

    @Expose
    @SerializedName("svg")
    var svg: String? = null

    class Result {
        @Expose
        @SerializedName("categories")
        var categories: Map<Int, ImageCategory>? = null
    }
}
