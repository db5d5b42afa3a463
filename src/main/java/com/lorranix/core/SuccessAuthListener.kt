/*
 * Callback run once authentication succeeds; the Boolean is passed as kinozal.
 */
package com.lorranix.core

interface SuccessAuthListener {
    fun onAuthSuccess(kinozal: Boolean)
}
