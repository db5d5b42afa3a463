package com.lorranix.omegatvb2c.domain

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out T> {
    /**
     * Success may carry null data, so callers must still null-check the payload.
     */
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
