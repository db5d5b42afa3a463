/*
 * Holds two JSON strings, data and signature, decoded by Gson as-is.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PostParameters(
    @SerializedName("data")
    val data: String,
    @SerializedName("signature")
    val signature: String
)
