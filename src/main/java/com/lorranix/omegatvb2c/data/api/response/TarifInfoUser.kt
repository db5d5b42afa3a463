/*
 * Holds a user's tariff record as Gson maps it from JSON, with each of the eleven fields read from
 * its annotated key as a String.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Because every field is a String, code that compares or adds counts such as countDevReg and
 * countDevMMax has to parse them to numbers first.
 */
data class TarifInfoUser(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("name_ua")
        val nameUA: String,
        @SerializedName("name_ru")
        val nameRU: String,
        @SerializedName("value_month")
        val valueMonth: String,
        @SerializedName("value_day")
        val valueDay: String,
        @SerializedName("count_channels")
        val countChannels: String,
        @SerializedName("count_channels_hd")
        val countChannelsHD: String,
        @SerializedName("count_dev_reg")
        val countDevReg: String,
        @SerializedName("count_dev_max")
        val countDevMMax: String,
        @SerializedName("status_block")
        val statusBlock: String
)
