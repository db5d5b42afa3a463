/*
 * Wraps a Runnable as a Kotlin function for a dialog button.
 */
package com.lorranix.ngtv.domain.helpers

private class ErrorDialogMediatekaPositiveAction(private val receiver: Runnable) : () -> Unit {
    override operator fun invoke() = receiver.run()
}
