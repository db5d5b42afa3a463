/*
 * Button callback that completes whichever emitter the manager holds now.
 */
package com.lorranix.ngtv.domain.helpers

private class ResetPlaylistConfirmAction(private val manager: DialogManager) : () -> Unit {
    override operator fun invoke() = manager.getEmitter().onComplete()
}
