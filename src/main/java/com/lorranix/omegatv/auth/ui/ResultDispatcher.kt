/*
 * Callback contract for TV session load and update results, connection and request errors, and
 * completion.
 */
package com.lorranix.omegatv.auth.ui

import com.lorranix.omegatv.auth.domain.model.TVSession

interface ResultDispatcher {

    fun onSessionLoaded(tvSession: TVSession)

    fun onConnectionError(throwable: Throwable)

    fun onRequestError(throwable: Throwable)

    fun onComplete()

    fun onSessionUpdated(tvSession: TVSession)
}
