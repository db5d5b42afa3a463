/*
 * Gson decodes a wrapper of code and msg strings around a nested ProfileInfoResponse object.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ProfileInfo(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("response")
    val response: ProfileInfoResponse
)
