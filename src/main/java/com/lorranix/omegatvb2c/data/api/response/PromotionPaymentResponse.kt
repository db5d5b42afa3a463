/*
 * Holds one boolean promotion flag that Gson reads from a JSON response.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PromotionPaymentResponse(
        @SerializedName("first_payment_one_hryvnia")
        val firstPaymentOneHryvnia : Boolean
) {
}
