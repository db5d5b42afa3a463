/*
 * Holds an integer list that Gson fills from the JSON field tariff_list.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.annotations.SerializedName

data class ChannelTariffResponse(
    @SerializedName("tariff_list")
    val tariffList: List<Int>,
)
