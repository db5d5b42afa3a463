/*
 * Describes a subscription status flag plus two nested subscription records, each parsed by Gson
 * with the SubscriptionResponse field mapping.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class StatusSubscriptionResponse(
    @SerializedName("status")
    val isExistSubscription: Boolean,
    @SerializedName("liqpay")
    val liqpaySubscription: SubscriptionResponse,
    @SerializedName("platon")
    val platonSubscription: SubscriptionResponse
)
