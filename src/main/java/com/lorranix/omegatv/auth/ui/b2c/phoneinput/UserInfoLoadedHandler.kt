/*
 * Reacts to loaded user info by deactivating this TV's device. It compares each listed device with
 * the session's uniqDevice, and for every match asks the view model to deactivate it with the
 * account's first phone and the phoneAutoSend flag.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatvb2c.data.api.response.UserInfoResponse
import kotlin.jvm.functions.Function1

private class UserInfoLoadedHandler(
    val tvSession: TVSession,
    val model: PhoneInputViewModel,
    val phoneAutoSend: Boolean
) : Function1<UserInfoResponse, Unit> {
    override fun invoke(it: UserInfoResponse) {
        // Expects at least one phone entry; an empty phones list throws here, before any device is
        // checked.
        val phoneBeforeBind = it.personalData.phones[0]
        it.devices.forEach { device ->
            val tvDevice = tvSession.uniqDevice
            // If the same uniq appears more than once, deactivation is requested once for each
            // match.
            if (device.uniq == tvDevice){
                model.deactivateDeviceWith(tvSession.uniqDevice, phoneBeforeBind.phone, phoneAutoSend)
            }
        }
    }
}
