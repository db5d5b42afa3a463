/*
 * One callback per authentication outcome; errors and failures carry their Throwable.
 */
package com.lorranix.core

interface AuthResultDispatcher {
    fun onSuccess()
    fun onError(throwable: Throwable)
    fun onCancel()
    fun onFailure(throwable: Throwable)
    fun onExpired()
}
