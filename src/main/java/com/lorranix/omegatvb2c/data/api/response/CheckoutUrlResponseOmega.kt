/*
 * Gson fills this immutable holder from the checkout reply's url, param_post and order_id fields.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class CheckoutUrlResponseOmega(
    @SerializedName("url")
    val url: String,
    @SerializedName("param_post")
    val postParameters: PostParameters,
    @SerializedName("order_id")
    val orderId: String
)
