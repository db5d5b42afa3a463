/*
 * Holds one financial log entry as Gson maps it from JSON. Sums and the date stay strings. Tariff
 * and payment method each come as a base name plus UA and RU variants.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class FinLog(
    @SerializedName("sum_add")
    val sumAdd: String,
    @SerializedName("sum_before")
    val sumBefore: String,
    @SerializedName("sum_after")
    val sumAfter: String,
    @SerializedName("tarif_name")
    val tarifName: String,
    @SerializedName("tarif_name_ua")
    val tarifNameUA: String,
    @SerializedName("tarif_name_ru")
    val tarifNameRU: String,
    @SerializedName("pay_method")
    val payMethod: String,
    @SerializedName("pay_method_ua")
    val payMethodUA: String,
    @SerializedName("pay_method_ru")
    val payMethodRU: String,
    @SerializedName("datetime")
    val dateTime: String
)
