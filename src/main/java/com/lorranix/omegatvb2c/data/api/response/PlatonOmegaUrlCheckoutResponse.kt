/*
 * Gson fills this from JSON keys url, param_post and order_id, keeping param_post as a
 * string-to-string map and order_id as a String.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PlatonOmegaUrlCheckoutResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("param_post")
    val hashMapPostParams: HashMap<String, String>,
    @SerializedName("order_id")
    val orderId: String
)
