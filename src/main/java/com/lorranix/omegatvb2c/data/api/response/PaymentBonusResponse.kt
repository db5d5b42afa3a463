/*
 * One bonus entry read by Gson: a min_price to max_price range with its percent.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PaymentBonusResponse(
    @SerializedName("min_price")
    val minPrice: Int,
    @SerializedName("max_price")
    val maxPrice: Int,
    @SerializedName("percent")
    val percent: Float
)
