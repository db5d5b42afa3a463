/*
 * Default close callback that does nothing when invoked.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal object EmptyCloseAction : Function0<Unit> {
    override fun invoke() {
    }
}
