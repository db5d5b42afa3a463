/*
 * Gson decodes one price entry: monthly and daily values as Float, and channel, HD channel and
 * maximum device counts as Int, with snake_case keys renamed.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class PriceResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("value_month")
    val valueMonth: Float,
    @SerializedName("value_day")
    val valueDay: Float,
    @SerializedName("count_channels")
    val countChannel: Int,
    @SerializedName("count_channels_hd")
    val countChannelHD: Int,
    @SerializedName("count_dev_max")
    val countDeviceMax: Int
)
