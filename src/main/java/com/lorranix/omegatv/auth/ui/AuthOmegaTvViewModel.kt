/*
 * Receives the results of the auth screens and reports the outcome to appAuthDispatcher. Each
 * session callback turns the given TVSession into the app's session through SessionCreator,
 * installs it on sessionManager and tags analytics with the device's unique ID before notifying.
 * Errors are passed straight through.
 */
package com.lorranix.omegatv.auth.ui

import androidx.lifecycle.ViewModel
import com.lorranix.core.AuthConfig
import com.lorranix.core.AuthResultDispatcher
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import com.lorranix.tools.analytics.AnalyticsManager

class AuthOmegaTvViewModel(
    private val sessionManager: SessionManager,
    private val userAgentProvider: UserAgentProvider,
    private val authConfig: AuthConfig,
    private val analyticsManager: AnalyticsManager,
    private val authDatabase: AuthDatabase,
) :
    ViewModel(), ResultDispatcher {

    /**
     * Nothing happens on completion; the session callbacks do the dispatching.
     */
    override fun onComplete() {
    }

    /**
     * Reports onExpired, like onSessionUpdated, while onTariffSelected reports onSuccess.
     */
    override fun onSessionLoaded(tvSession: TVSession) {
        sessionManager.session = (
            SessionCreator.createSession(
                tvSession,
                authDatabase,
                userAgentProvider,
                authConfig
            )
        )
        analyticsManager.setUniqDevice(tvSession.uniqDevice)

        // A loaded session is the sign-in's plain result (RESULT_OK, as an updated one); the
        // cancel's result turns the first-run guide on again.
        appAuthDispatcher.onExpired()
    }

    fun onTariffSelected(tvSession: TVSession) {
        sessionManager.session = (
            SessionCreator.createSession(
                tvSession,
                authDatabase,
                userAgentProvider,
                authConfig
            )
        )
        analyticsManager.setUniqDevice(tvSession.uniqDevice)
        // The only path here that reports onSuccess.
        appAuthDispatcher.onSuccess()
    }

    override fun onSessionUpdated(tvSession: TVSession) {
        sessionManager.session = (
            SessionCreator.createSession(
                tvSession,
                authDatabase,
                userAgentProvider,
                authConfig
            )
        )
        analyticsManager.setUniqDevice(tvSession.uniqDevice)

        appAuthDispatcher.onExpired()
    }

    /**
     * Connection failures go to onFailure and request failures to onError, with the throwable
     * unchanged.
     */
    override fun onConnectionError(throwable: Throwable) {
        appAuthDispatcher.onFailure(throwable)
    }

    override fun onRequestError(throwable: Throwable) {
        appAuthDispatcher.onError(throwable)
    }

    /**
     * Must be assigned before any callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appAuthDispatcher: AuthResultDispatcher
}
