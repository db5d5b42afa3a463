/*
 * Gson-mapped reply carrying only the temporary id from the tempid key.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class AuthInResponse(
    @SerializedName("tempid")
    val tempId: String
)
