/*
 * Combines the current tariff and the device list into one ConnectedDevices value, where the
 * current and maximum counts come from the tariff rather than from the list.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetListConnectedDevicesUseCase(
    private val deviceRepository: DeviceRepository,
    private val tariffRepository: TariffRepository
) {

    data class ConnectedDevices(val devices: List<Device>, val current: Int, val maxCount: Int)

    /**
     * zip subscribes to both sources and emits once both succeed; an error from either one fails
     * the whole result.
     */
    fun getConnectedDevices(): Single<ConnectedDevices> =
        Single.zip(
            tariffRepository.getCurrentTariff(),
            deviceRepository.getDevices(),
            BiFunction { tariff: Tariff, devices: List<Device> ->
                ConnectedDevices(devices, tariff.currentCountBoundDevices, tariff.maxCountDevices)
            })


}
