/*
 * Exposes its device repository internally so UnbindOlderDeviceUnbindFunction can deactivate
 * devices.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository

class UnbindOlderDeviceUserCase(internal val deviceRepository: DeviceRepository)
