/*
 * A callback that takes no arguments and tells the view model to retry after an error each time it
 * is invoked.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function0

private class RetryOnErrorAction(
    val model: PhoneInputViewModel
) : Function0<Unit> {
    override fun invoke() {
        retryOnError()
    }

    fun retryOnError() {
        model.retryOnError()
    }
}
