/*
 * Wraps a promotion: the tariffs under key tarif_info, the action's name and its day count.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class TariffInfoResponsePromo(
    @SerializedName("tarif_info") val list: List<TariffInfoResponse>,
    @SerializedName("promo_action_name") val promoActionName: String,
    @SerializedName("days") val daysPromo: Int
)
