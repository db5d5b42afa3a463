/*
 * Passes a device and its new comment straight to the repository's updateDevice call and returns
 * its result.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository

class UpdateCommentForDeviceUseCase (private val deviceRepository: DeviceRepository) {

    fun updateComment(device: Device, comment: String) = deviceRepository.updateDevice(device, comment)
}
