/*
 * Gson-mapped reply carrying a single token string.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class AuthCodeResponse(
    @SerializedName("token")
    val token: String
)
