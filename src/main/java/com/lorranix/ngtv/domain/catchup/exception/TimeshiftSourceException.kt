/*
 * Exception with an optional message and cause for timeshift failures.
 */
package com.lorranix.ngtv.domain.catchup.exception

class TimeshiftSourceException(
    errorCode: Int = 0,
    msg: String = "",
    cause: Throwable? = null
) : Exception(msg, cause)
