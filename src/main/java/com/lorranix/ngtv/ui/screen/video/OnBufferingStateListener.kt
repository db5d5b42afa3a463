package com.lorranix.ngtv.ui.screen.video

/**
 * Listener for buffering start and finish; the finish call carries the elapsed duration.
 */
interface OnBufferingStateListener {

    /**
     * Вызывается когда началась буферизация
     */
    fun onBufferingStarted()

    /**
     * Вызывается когда закончилась буферизация
     * @param bufferingTimeMs Время буферизации в мс
     */
    fun onBufferingFinished(bufferingTimeMs: Long)
}
