/*
 * Wraps another Boolean callback and passes each result to it unchanged, so it can be used
 * wherever a Function1 is expected.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function1

private class BoundResultHandler(
    val func: Function1<Boolean, Unit>
) : Function1<Boolean, Unit> {
    override fun invoke(bound: Boolean) {
        onResult(bound)
    }

    fun onResult(bound: Boolean){
        func(bound)
    }
}
