/*
 * Default open callback that does nothing when invoked.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal object EmptyOpenAction : Function0<Unit> {
    override fun invoke() {
    }
}
