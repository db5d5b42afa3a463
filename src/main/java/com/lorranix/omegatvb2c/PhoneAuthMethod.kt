/*
 * Wraps the auth repository's reactive calls for phone and Google sign-in and saves each resulting
 * token as a session. The phone flow needs a set order: receiveAuthCodeHash keeps the returned
 * hash and phone in mutable fields, then sendAuthCode verifies the code against that hash and
 * saves a session with the kept phone. Success values are reduced to plain Completables.
 */
package com.lorranix.omegatvb2c

import com.lorranix.common.utils.SystemGapTime
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Completable
import io.reactivex.Single

class PhoneAuthMethod(
    private val mysteryRepository: MysteryRepository,
    private val authRepository: AuthRepository,
    private val sessionManager: B2CSessionManager
) {
    /**
     * Stays at this default until receiveAuthCodeHash succeeds, and sendAuthCode sends whatever is
     * held here.
     */
    private var authHash: String = "tempID"
    /**
     * Stays 0 until a hash arrives, so a Google login before any phone step saves a session with
     * phone 0.
     */
    private var phone: Long = 0


    fun loadAuthState() = authRepository.logout()

    /**
     * Saves the value that requestAuthCode emits directly as the session's access token.
     */
    fun mockLogin(phone: Long): Completable {
        return authRepository.requestAuthCode(phone)
            .doOnSuccess {
                storeSession(it, phone)
            }.ignoreElement()
    }

    fun clearSession() = sessionManager.clearSession()

    fun receiveAuthCodeHash(phone: Long, hash: String): Completable {
        return authRepository.loginWithPhone(phone, hash)
            .doOnSuccess {
                this.authHash = it
                this.phone = phone
            }
            .flatMapCompletable { Completable.complete() }
    }

    fun checkToken(customerToken: String) =
        authRepository.checkToken(customerToken)

    fun sendAuthCode(code: Int): Completable {
        return authRepository.verifyAuthCode(code, authHash)
            .doOnSuccess { token -> storeSession(token, this.phone) }
            .flatMapCompletable { Completable.complete() }
    }

    fun sendGoogleIdToken(token: String): Completable {
        return authRepository.loginWithGoogle(token)
            .doOnSuccess { token -> storeSession(token, this.phone) }
            .doOnError { e -> Completable.error(e) }
            .flatMapCompletable { Completable.complete() }
    }

    fun currentSession() = Single.just(sessionManager.hasSession())

    /**
     * The session's creation time is the elapsed value from SystemGapTime.
     */
    private fun storeSession(token: String, phone: Long) {
        val session = B2CSession(
            phone = phone,
            accessToken = token,
            createdAt = SystemGapTime.getElapsedSinceGap()
        )
        sessionManager.saveSession(session)
    }
}
