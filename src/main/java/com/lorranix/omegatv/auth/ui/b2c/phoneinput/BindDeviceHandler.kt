/*
 * Handles the result of binding the device to an account. On true it logs the event and the
 * session's promo, then passes the session to the view model's active-tariff handling; on false it
 * does nothing.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import com.lorranix.omegatv.auth.domain.model.TVSession
import timber.log.Timber
import kotlin.jvm.functions.Function1

private class BindDeviceHandler(
    val model: PhoneInputViewModel,
    val tvSession: TVSession
) : Function1<Boolean, Unit> {
    override fun invoke(bound: Boolean) {
        onDeviceBound(bound)
    }
    fun onDeviceBound(bound: Boolean) {
        if (bound) {
            model.logMessage("Device was bound to account")
            Timber.d("PROMO AFTER BIND - " + tvSession.promo)
            model.handleActiveTariffDevice(tvSession)
        }
    }
}
