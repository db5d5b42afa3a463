/*
 * Unbinds a device by its uniq: a device without a url is deactivated as a device, one with a url
 * as a playlist; unbindDeviceByUniq always deactivates a device.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository

class UnbindDeviceUseCase (private val deviceRepository: DeviceRepository){

    fun unbindDevice(device: Device) =
        if( device.url == null) {
            deviceRepository.deactivateDevice(device.uniq)
        } else {
            deviceRepository.deactivatePlaylist(device.uniq)
        }
    fun unbindDeviceByUniq(uniq: String) = deviceRepository.deactivateDevice(uniq)
}
