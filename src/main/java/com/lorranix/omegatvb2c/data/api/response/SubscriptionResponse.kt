/*
 * Holds one subscription record parsed by Gson from four JSON keys.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Both StatusSubscriptionResponse and SubscriptionListResponse nest this type, so changing a key
 * here changes parsing for both.
 */
data class SubscriptionResponse(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("sum")
    val sum: Float,
    @SerializedName("day")
    val day: Int,
    @SerializedName("status")
    val status: Boolean
)
