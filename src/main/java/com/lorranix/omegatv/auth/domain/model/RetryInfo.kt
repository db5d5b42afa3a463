/*
 * Retry state: attempts message, optional error message and optional cause.
 */
package com.lorranix.omegatv.auth.domain.model

data class RetryInfo(
    val messageAttempts: String,
    val messageError: String?,
    val error: Throwable?
)
