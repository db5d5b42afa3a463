/*
 * Gson model of the whole tariffs-and-channels reply; the tariff list is read from either "tarifs"
 * or "tariffs".
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class ChannelsTariffResponse(
    @SerializedName(value = "tarifs", alternate = ["tariffs"])
    val tariffsResponse: List<TariffsResponse>,
    @SerializedName("channels")
    val channels: List<ChannelInfoResponse>,
    @SerializedName("genres")
    val genres: List<GenreResponse>
)
