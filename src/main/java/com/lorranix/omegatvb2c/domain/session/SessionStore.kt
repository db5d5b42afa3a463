/*
 * Adapts PreferenceStore to B2CSession: one PreferenceStoreStrategy, built with
 * B2CSession.Serializer under a fixed key, backs load, save and clear.
 */
package com.lorranix.omegatvb2c.domain.session

import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreStrategy

class SessionStore(preferenceStore: PreferenceStore) {

    private val strategy = PreferenceStoreStrategy(
        preferenceStore,
        B2CSession.Serializer(),
        SESSION_KEY
    )

    fun clear() = strategy.clear()

    fun load() = strategy.load()

    fun save(session: B2CSession) = strategy.save(session)

    companion object {

        // load reads only this key, so changing it leaves sessions saved under the old key
        // unreadable.
        private const val SESSION_KEY = "omegatv_b2c_session"
    }
}
