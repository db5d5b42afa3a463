/*
 * Gson target for one balance change: the added sum and the balances before and after as Float,
 * plus the raw datetime string.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class FinTransactionResponse(
    @SerializedName("sum_add")
    val addSum: Float,
    @SerializedName("sum_before")
    val beforeSum: Float,
    @SerializedName("sum_after")
    val afterSum: Float,
    @SerializedName("datetime")
    val datetimeString: String
)
