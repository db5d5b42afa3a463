package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import com.lorranix.omegatv.auth.domain.model.TVSession
import ge.DebugLog
import kotlin.jvm.functions.Function1

/**
 * Bind result callback; only `true` continues with the active-tariff flow, `false` does nothing.
 */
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
            DebugLog.log("PROMO AFTER BIND - " + tvSession.promo)
            model.handleActiveTariffDevice(tvSession)
        }
    }
}
