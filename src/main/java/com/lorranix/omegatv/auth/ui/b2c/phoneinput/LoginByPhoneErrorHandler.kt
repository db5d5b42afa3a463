/*
 * Forwards each Throwable to the view model's handleError unchanged, so all error handling stays
 * in the view model.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function1

private class LoginByPhoneErrorHandler(
    val receiver: PhoneInputViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        forwardError(throwable)
    }

    fun forwardError(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
