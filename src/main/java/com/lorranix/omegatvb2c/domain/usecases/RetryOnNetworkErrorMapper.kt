package com.lorranix.omegatvb2c.domain.usecases

import io.reactivex.Flowable
import org.reactivestreams.Publisher

// Passes the error stream through unchanged
private object RetryOnNetworkErrorMapper: (Flowable<out Any>) -> Publisher<*> {

    /**
     * Emits exactly what the input emits, including errors and completion.
     */
    override fun invoke(it: Flowable<out Any>): Publisher<*> = it

}
