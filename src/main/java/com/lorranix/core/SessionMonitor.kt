/*
 * Clears the session when there is no valid session, even a null one, or when it has run more than
 * 12 hours (43200 seconds). Returns true only when it clears, and never clears while the
 * monitorPaused flag shared by all instances is set.
 */
package com.lorranix.core

import com.lorranix.common.SchedulerProvider

import java.util.concurrent.TimeUnit

class SessionMonitor(
    private val sessionManager: SessionManager,
    private val schedulerProvider: SchedulerProvider
) {
    companion object {
        private var monitorPaused: Boolean = false
    }

    fun expireIfNeeded(): Boolean {
        val expiredByTime = (!sessionManager.hasValidSession()
                || sessionManager.session!!.getSessionTimeSeconds() > TimeUnit.HOURS.toSeconds(12))
        val needToExpire = expiredByTime
        if (needToExpire && !monitorPaused) {
            sessionManager.clearSession()
            return true
        }
        return false
    }
}
