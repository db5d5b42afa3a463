package com.lorranix.ngtv.ui.screen.playback

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Each error from p1 goes through AttachVideoViewRetryDelay, so retry timing never depends on the
 * error type.
 */
internal object AttachVideoViewRetry : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(p1: Flowable<Throwable>): Publisher<*> = p1.flatMap(AttachVideoViewRetryDelay::invoke)
}
