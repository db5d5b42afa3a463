/*
 * Keeps the current Session in memory and tells registered listeners when one starts, is cleared
 * or expires. Assigning a non-null session logs its user id, starts an expiry timer and calls
 * onSessionStarted. clearSession calls onSessionCleared with the old session before setting it to
 * null. Listeners run in the order they were added, on the thread that makes the change, using a
 * plain unsynchronized list.
 */
package com.lorranix.core

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.core.session.Session
import com.lorranix.debuglogger.LoggerManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Менеджер текущей сессии
 */
class SessionManager(
        private val authConfig: AuthConfig,
        private val schedulerProvider: SchedulerProvider,
        preferenceStore: PreferenceStore) {

    interface SessionListener {
        fun onSessionStarted(session: Session)
        fun onSessionCleared(session: Session?)
        fun onSessionExpired(session: Session)
    }

    private val listeners = mutableListOf<SessionListener>()
    private val sessionStore = PreferenceStoreStrategy<Session>(preferenceStore, Session.Serializer(), PREFERENCE_KEY)
    /**
     * Setting null only drops the field: no listener is called and a pending timer is not
     * disposed. When that timer fires, notifyIfExpired sees no session and does nothing.
     */
    var session: Session? = null
        set(value) {
            if (value != null) {
                LoggerManager.setUserId(value.userId)
                field = value
                saveSession(value)
                scheduleExpiration()
                listeners.forEach { listener ->
                    listener.onSessionStarted(value)
                }
            } else {
                field = value
            }
        }

    private var expirationDisposable: Disposable? = null

    /**
     * Only timeouts above zero are timed, and none at all when isAlwaysPromo is set. A new timer
     * replaces any earlier one; a 3600-second timeout, for example, runs notifyIfExpired an hour
     * later on the main scheduler, which notifies only if isExpired() agrees.
     */
    private fun scheduleExpiration() {
        session?.let { session ->
            if(session.sessionTimeoutSeconds > 0 && !authConfig.isAlwaysPromo) {
                expirationDisposable?.dispose()
                expirationDisposable = Observable.timer(session.sessionTimeoutSeconds.toLong(), TimeUnit.SECONDS, schedulerProvider.mainScheduler)
                        .subscribe { notifyIfExpired() }
            }
        }
    }

    fun hasValidSession(): Boolean {
        return session?.let {
            !it.isExpired()
        } ?: false
    }

    fun addListener(listener: SessionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SessionListener) {
        listeners.remove(listener)
    }

    fun clearSession() {
        listeners.forEach { listener ->
            listener.onSessionCleared(session)
        }
        session = null
    }

    private fun saveSession(session: Session) {
    }

    private fun notifyIfExpired() {
        session?.let {
            if (it.isExpired()) {
                listeners.forEach { listener ->
                    listener.onSessionExpired(it)
                }
            }
        }
    }

    companion object {
        private const val PREFERENCE_KEY = "Session"
    }
}
