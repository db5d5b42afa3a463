package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function0

/**
 * Error action that abandons authorization.
 */
private class SecondErrorAction(
    val model: PhoneInputViewModel
) : Function0<Unit> {
    override fun invoke() {
        runSecondErrorAction()
    }

    fun runSecondErrorAction() {
        model.cancelAuth()
    }
}
