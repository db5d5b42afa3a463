/*
 * Function object for a device list that deactivates the device getOlderDevice picks, using the
 * outer use case's repository, or completes at once when getOlderDevice returns null.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.getOlderDevice
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class UnbindOlderDeviceUnbindFunction(val outer: UnbindOlderDeviceUserCase) :
    (List<Device>) -> CompletableSource {

    override fun invoke(it: List<Device>): CompletableSource {
        val olderDevice = it.getOlderDevice()
        return if (olderDevice != null) {
            outer.deviceRepository.deactivateDevice(olderDevice.uniq)
        } else {
            Completable.complete()
        }
    }

}
