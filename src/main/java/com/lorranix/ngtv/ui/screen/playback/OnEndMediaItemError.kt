/*
 * On any error, tells the controller its fast program finished, ignoring the error itself.
 */
package com.lorranix.ngtv.ui.screen.playback

internal class OnEndMediaItemError(private val controller: PlaybackController) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        controller.onFastProgramFinished()
    }
}
