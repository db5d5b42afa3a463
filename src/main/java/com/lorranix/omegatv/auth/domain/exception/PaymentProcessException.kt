/*
 * Wraps any failure in an exception whose message is the cause's text and whose stack trace chains
 * a marker frame, its own frames and the cause's.
 */
package com.lorranix.omegatv.auth.domain.exception

class PaymentProcessException(cause: Throwable) : Exception(cause.toString()) {
    init {
        setStackTrace(
            arrayOf(
                StackTraceElement(
                    "PaymentProcessException(",
                    "constructor",
                    "PaymentProcessException.kt",
                    8
                )
            ) + stackTrace + cause.stackTrace + cause.cause?.stackTrace.orEmpty()
        )
    }
}
