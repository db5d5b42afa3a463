/*
 * Pairs two icon strings read from JSON keys sd and uhd.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class IconSetResponse(
    @SerializedName("sd")
    val sd: String,
    @SerializedName("uhd")
    val uhd: String
)
