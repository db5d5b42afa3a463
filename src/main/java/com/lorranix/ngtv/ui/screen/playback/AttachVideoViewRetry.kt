package com.lorranix.ngtv.ui.screen.playback

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Each error from errors goes through AttachVideoViewRetryDelay, so retry timing never depends on the
 * error type.
 */
internal object AttachVideoViewRetry : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(errors: Flowable<Throwable>): Publisher<*> = errors.flatMap(AttachVideoViewRetryDelay::invoke)
}
