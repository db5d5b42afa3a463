/*
 * Holds one tariff as Gson reads it from JSON: its monthly and daily prices, channel and HD
 * channel counts, and registered versus maximum device counts.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The last five fields carry Kotlin default values, which apply when the object is built through
 * its constructor.
 */
data class TariffInfoResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("value_month") val valueMonth: Float,
    @SerializedName("value_day") val valueDay: Float,
    @SerializedName("count_channels") val countChannel: Int,
    @SerializedName("count_channels_hd") val countChannelHD: Int,
    @SerializedName("count_dev_reg") val countDeviceReg: Int,
    @SerializedName("count_dev_max") val countDeviceMax: Int,
    @SerializedName("status_block") val statusBlock: Int = 0,
    @SerializedName("current") val current: Int = 0,
    @SerializedName("next_pay") val nextPay: Long = 0,
    @SerializedName("days_left") val daysLeft: Int = 0,
    @SerializedName("megogo") val kinozal: Boolean = false
)
