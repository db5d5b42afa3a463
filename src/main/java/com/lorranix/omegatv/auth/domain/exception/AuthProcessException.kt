/*
 * Wraps any failure in an exception whose message is the cause's text and whose stack trace chains
 * a marker frame, its own frames and the cause's.
 */
package com.lorranix.omegatv.auth.domain.exception

class AuthProcessException(cause: Throwable) : Exception(cause.toString()) {
    init {
        // Frame order is marker, this exception's frames, the cause's frames, then those of the
        // cause's own cause if present.
        setStackTrace(
            arrayOf(
                StackTraceElement(
                    "AuthProcessException",
                    "constructor",
                    "AuthProcessException.kt",
                    8
                )
            ) + stackTrace + cause.stackTrace + cause.cause?.stackTrace.orEmpty()
        )
    }
}
