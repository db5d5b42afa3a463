/*
 * Throws the response's server QR-check exception when a QR binding response is not successful,
 * and otherwise returns normally.
 */
package com.lorranix.omegatv.auth.ui.b2c

import com.lorranix.omegatv.auth.data.api.response.ResponseQrBinding

internal object AuthViewModelCheckQrBinding : (ResponseQrBinding) -> Unit {
    override fun invoke(response: ResponseQrBinding) {
        if (!response.isSuccessful()) throw response.serverCheckQrException()
    }
}
