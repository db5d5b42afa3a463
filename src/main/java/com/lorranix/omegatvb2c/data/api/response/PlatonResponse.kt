/*
 * Gson fills this from the same three keys, but param_post becomes hashMap and order_id must
 * decode to an Int.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PlatonResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("param_post")
    val hashMap: HashMap<String, String>,
    @SerializedName("order_id")
    val orderId: Int
)
