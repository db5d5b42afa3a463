/*
 * A singleton callback that takes no arguments and has no effect, for places that require an
 * action.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import kotlin.jvm.functions.Function0

private object DoNothingAction : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
