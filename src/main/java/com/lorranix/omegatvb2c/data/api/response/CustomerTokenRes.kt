/*
 * Gson fills this pair from a reply's billing_token and phone fields.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class CustomerTokenRes(
    @SerializedName("billing_token")
    val billing_token: String,
    @SerializedName("phone")
    val phone: String
)
