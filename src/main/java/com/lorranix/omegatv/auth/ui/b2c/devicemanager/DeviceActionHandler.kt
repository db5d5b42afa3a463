/*
 * Declares four actions on a Device for implementers to handle; only blocking also takes a
 * comment.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import com.lorranix.omegatvb2c.domain.model.Device

interface DeviceActionHandler {
    fun removeDevice(device: Device)
    fun blockDevice(device: Device, comment: String)
    fun activateDevice(device: Device)
    fun deactivateDevice(device: Device)
}
