/*
 * Gson envelope for a promo action reply: a numeric code, a message and an optional
 * TariffInfoResponsePromo payload.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PromoActionResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: TariffInfoResponsePromo?
)
