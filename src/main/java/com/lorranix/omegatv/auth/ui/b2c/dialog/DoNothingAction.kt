/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

internal object DoNothingAction : () -> Unit {
    private fun doNothing() {

    }
    override fun invoke() {
        doNothing()
    }
}
