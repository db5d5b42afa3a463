/*
 * Holds a checkout response that Gson fills by the SerializedName keys; param_post becomes a map
 * from string keys to string values.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class LiqpayUrlCheckoutResponse(
    @SerializedName("url") val url: String,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("param_post") val hashMapPostParams: HashMap<String, String>,
    @SerializedName("data") val data: String,
    @SerializedName("signature") val signature: String
)
