package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.domain.model.Device
import io.reactivex.Completable
import io.reactivex.Single

interface DeviceRepository {

    fun getDevices(): Single<WrapperResponse<Any>>

    /**
     * Both deactivations take the uniq string and complete without a payload.
     */
    fun deactivateDevice(uniq: String): Completable

    fun deactivatePlaylist(uniq: String): Completable

    fun getActivationCodeForDevice(): Single<WrapperResponse<Any>>

    fun updateDevice(
        device: Device,
        comment: String
    ): Single<WrapperResponse<Any>>

}
