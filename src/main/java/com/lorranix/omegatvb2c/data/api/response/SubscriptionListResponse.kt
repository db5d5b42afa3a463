/*
 * Gson parses the array of subscription records into this single wrapper object.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class SubscriptionListResponse(
    @SerializedName("subscribes")
    val subscribes: List<SubscriptionResponse>
)
