/*
 * Gson model of one channel in the tariffs-and-channels reply, binding each JSON key to a
 * property. Flags such as adult_only, active and timeshift arrive as Int, and hd may be null.
 * toChannelInfo pairs it with its GenreResponse to build the domain ChannelInfo.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ChannelInfoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("genre_id")
    val genreId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("names")
    val names: HashMap<String, String>,
    @SerializedName("type")
    val type: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("adult_only")
    val adultOnly: Int,
    @SerializedName("active")
    val active: Int,
    @SerializedName("timeshift")
    val timeshift: Int,
    @SerializedName("aspect")
    val aspectRation: String,
    @SerializedName("key")
    val keyCode: Int,
    @SerializedName("hd")
    val hd: Int? = null,
    @SerializedName("storage_time")
    var storageTimeSec : Long = 604_800L,//by default - 7 days
)
