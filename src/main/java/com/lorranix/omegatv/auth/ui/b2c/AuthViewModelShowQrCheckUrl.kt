/*
 * Passes a QR check-url response through unchanged, or throws its server check exception when
 * isError() reports a failure.
 */
package com.lorranix.omegatv.auth.ui.b2c

import com.lorranix.omegatv.auth.data.api.response.ResponseQrCheckUrl

internal object AuthViewModelShowQrCheckUrl : (ResponseQrCheckUrl) -> ResponseQrCheckUrl {
    override fun invoke(response: ResponseQrCheckUrl) = response.apply {
        if (isError()) throw serverCheckQrException()
    }
}
