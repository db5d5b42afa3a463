/*
 * Wraps the bonuses JSON array; toListBonus turns it into domain PaymentBonus objects.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ListPaymentBonusResponse(
    @SerializedName("bonuses")
    val bonuses: List<PaymentBonusResponse>
)
