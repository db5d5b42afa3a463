/*
 * Gson-mapped reply combining a float balance with a whole number of days.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class BalanceWirhDaysResponse(
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("days")
    val days: Int
)
