/*
 * Holds the devices and playlists arrays of one reply; both lists start empty when built without
 * arguments.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName

data class DeviceListResponse(
    @SerializedName("devices")
    val listDevices: List<DeviceResponse> = ArrayList(),
    @SerializedName("playlists")
    val playlists: List<PlaylistResponse> = ArrayList()
)
