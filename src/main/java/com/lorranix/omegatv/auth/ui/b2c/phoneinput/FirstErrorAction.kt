package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function0

/**
 * Error action that retries the failed step.
 */
private class FirstErrorAction(
    val model: PhoneInputViewModel
) : Function0<Unit> {
    override fun invoke() {
        runFirstErrorAction()
    }

    fun runFirstErrorAction() {
        model.retryOnError()
    }
}
