/*
 * fromAction defers clearing the session until subscription, and each subscription clears it
 * again.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Completable

class LogOutUseCase(val sessionManager: B2CSessionManager) {

    fun logOut(): Completable = Completable.fromAction { sessionManager.clearSession() }
}
