/*
 * Callback that the adapter invokes with the device of a tapped row.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import com.lorranix.omegatvb2c.domain.model.Device

interface UnbindDeviceHandler {
    fun unbindDevice(device: Device)
}
