/*
 * Gson target for a checkout reply. It holds a URL, an order id, a string map read from
 * param_post, and the data and signature strings.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class LiqpayOmegaUrlCheckoutResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("param_post")
    val hashMapPostParams: HashMap<String, String>,
    @SerializedName("data")
    val data: String,
    @SerializedName("signature")
    val signature: String
)
