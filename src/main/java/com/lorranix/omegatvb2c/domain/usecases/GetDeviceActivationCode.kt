/*
 * Returns the repository's activation code for this device without further processing.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository

class GetDeviceActivationCode(private val deviceRepository: DeviceRepository) {

    fun getActivationCode() = deviceRepository.getActivationCodeForDevice()
}
