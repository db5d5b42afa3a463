/*
 * Wraps a reply's code and msg around its response object, which Gson parses into
 * CustomerTokenRes.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class CustomerTokenResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val message: String,
    @SerializedName("response")
    val customerTokenRes: CustomerTokenRes,
)
