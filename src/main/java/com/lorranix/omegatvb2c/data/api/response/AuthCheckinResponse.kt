/*
 * Gson-mapped reply pairing a temporary id string with a long code.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class AuthCheckinResponse(
    @SerializedName("tempid")
    val tempId: String,
    @SerializedName("code")
    val code: Long
)
