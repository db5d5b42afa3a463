/*
 * An error callback that passes every Throwable it receives straight to the view model's
 * handleError, with no handling of its own.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function1

private class LoginByPhoneErrorForwarder(
    val receiver: PhoneInputViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        forwardError(throwable)
    }

    fun forwardError(throwable: Throwable){
        receiver.handleError(throwable)
    }
}
