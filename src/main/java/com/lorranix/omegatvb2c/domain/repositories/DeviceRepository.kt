/*
 * Declares device management calls: listing devices, deactivating a device or playlist by its uniq
 * string, fetching an activation code and attaching a comment to a device. Deactivations are
 * Completables that signal only success or failure.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.domain.model.DeviceActivationCode
import com.lorranix.omegatvb2c.domain.model.DeviceComment
import com.lorranix.omegatvb2c.domain.model.Device
import io.reactivex.Completable
import io.reactivex.Single

interface DeviceRepository {

    fun getDevices(): Single<List<Device>>

    fun deactivateDevice(uniq: String): Completable

    fun deactivatePlaylist(uniq: String): Completable

    fun getActivationCodeForDevice(): Single<DeviceActivationCode>

    fun updateDevice(
        device: Device,
        comment: String
    ): Single<DeviceComment>

}
