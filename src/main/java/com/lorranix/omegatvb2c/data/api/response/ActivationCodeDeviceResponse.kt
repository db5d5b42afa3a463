/*
 * Gson-mapped reply holding a code string and an integer customer id.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ActivationCodeDeviceResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("customer_id")
    val customerId: Int
)
