/*
 * A callback that takes no arguments and asks the view model to cancel authorization each time it
 * is invoked.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function0

private class CancelAuthAction(
    val model: PhoneInputViewModel
) : Function0<Unit> {
    override fun invoke() {
        cancelAuth()
    }

    fun cancelAuth() {
        model.cancelAuth()
    }
}
