/*
 * Describes a tariff by id, name and type string, with the ids of the channels it includes.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class TariffsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("channel_ids") val listChannelIds: List<Int>
)
