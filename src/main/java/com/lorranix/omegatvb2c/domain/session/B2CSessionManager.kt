/*
 * Keeps the current session in memory and mirrors every change to SessionStore. The constructor
 * loads it, saveSession and clearSession update both copies, and interceptors read session
 * directly.
 */
package com.lorranix.omegatvb2c.domain.session

class B2CSessionManager(
    private val sessionStore: SessionStore
) {

    var session: B2CSession? = null
        private set

    init {
        loadSession()
    }

    private fun loadSession() {
        session = sessionStore.load()
    }

    /**
     * Reads the store again only when memory is empty. A session already held in memory is
     * returned without checking the store.
     */
    fun hasSession(): Boolean {
        if (session == null) {
            loadSession()
        }
        return session != null
    }

    fun clearSession() {
        session = null
        sessionStore.clear()
    }

    fun saveSession(session: B2CSession) {
        this.session = session
        sessionStore.save(session)
    }
}
