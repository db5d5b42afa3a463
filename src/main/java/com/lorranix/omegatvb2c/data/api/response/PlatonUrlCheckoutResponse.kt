/*
 * Same JSON keys and map field as the String-id variant, except order_id decodes to Int, so a
 * non-integer value fails parsing.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PlatonUrlCheckoutResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("param_post")
    val hashMapPostParams: HashMap<String, String>,
    @SerializedName("order_id")
    val orderId: Int
)
