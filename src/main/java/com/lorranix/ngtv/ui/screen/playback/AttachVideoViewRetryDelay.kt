/*
 * Emits one value after a 1000 ms timer and ignores the error, so each mapped error yields a
 * one-second wait.
 */
package com.lorranix.ngtv.ui.screen.playback

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object AttachVideoViewRetryDelay : (Throwable) -> Publisher<Long> {
    override fun invoke(error: Throwable): Publisher<Long> = Flowable.timer(1000, TimeUnit.MILLISECONDS)
}
