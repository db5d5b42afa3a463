/*
 * Turns parsed device and playlist entries into domain Device objects and merges both kinds into
 * one list.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.lorranix.omegatvb2c.domain.model.Device

/**
 * Copies fields one to one; url and userAgent keep Device's default values.
 */
fun DeviceResponse.toDevice() = Device(
    uniq = uniq,
    activationDate = activationDate,
    model = model,
    lastActivation = lastActivation,
    lastIp = lastIp,
    comment = comment
)

/**
 * Playlists also become Device. Only here are url and userAgent set, from the playlist's
 * userAgent value.
 */
fun PlaylistResponse.toDevice() = Device(
    uniq = uniq,
    activationDate = activationDate,
    model = model,
    lastActivation = lastActivation,
    lastIp = lastIp,
    comment = comment,
    url = this.url,
    userAgent = this.userAgent
)

/**
 * Devices come first, then playlists, each in reply order; an empty reply gives an empty list.
 */
fun DeviceListResponse.toDevicesList(): List<Device> {
    return ArrayList<Device>().apply {
        addAll(this@toDevicesList.listDevices.map { it.toDevice() })
        addAll(this@toDevicesList.playlists.map { it.toDevice() })
    }
}
