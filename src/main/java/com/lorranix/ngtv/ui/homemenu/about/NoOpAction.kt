/*
 * An empty action used for dialog buttons that only need to close.
 */
package com.lorranix.ngtv.ui.homemenu.about

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
