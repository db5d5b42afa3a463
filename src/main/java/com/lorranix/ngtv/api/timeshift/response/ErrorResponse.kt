/*
 * Gson model of an error object with a numeric code and a message.
 */
package com.lorranix.ngtv.api.timeshift.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val errorCode: Int,
    @SerializedName("msg") val message: String
)
