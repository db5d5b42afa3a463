/*
 * Button callback that fails the manager's current emitter as cancelled.
 */
package com.lorranix.ngtv.domain.helpers

private class ResetPlaylistCancelAction(private val manager: DialogManager) : () -> Unit {
    override operator fun invoke() = manager.getEmitter().onError(manager.CanceledThrowable())
}
