/*
 * Gives repositories one wrapper that unwraps server responses and, on token-related server
 * errors, renews the session and replays the request. authenticateSingle unwraps the data. On
 * failure, retryOnAuthError inspects the error, and refreshToken requests a new token for the
 * stored phone, saves it through B2CSessionManager and then subscribes to the original Single
 * again.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.common.utils.SystemGapTime
import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.data.toResponseData
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Single

open class BaseRepository(
    private val sessionManager: B2CSessionManager,
    private val authRepository: AuthRepository
) {

    /**
     * The replayed request is not wrapped in onErrorResumeNext, so if it fails again, even with
     * 4000 or 4011, that error reaches the subscriber without another retry.
     */
    fun <T : Any> authenticateSingle(single: Single<WrapperResponse<T>>): Single<T> =
        single.toResponseData()
            .onErrorResumeNext {
                retryOnAuthError(it, single)
                    .toResponseData()
            }

    /**
     * Returns an error Single for everything except a ServerInternalError carrying one of the
     * listed codes.
     */
    internal fun <T : Any> retryOnAuthError(
        throwable: Throwable,
        resumeSingle: Single<WrapperResponse<T>>
    ): Single<WrapperResponse<T>> {
        return when (throwable) {
            is ServerInternalError ->
                when (throwable.statusCode) {
                    // Token-related server codes: refresh the token and retry the request
                    4011, 4000 -> refreshToken(resumeSingle)
                    else -> Single.error(throwable)
                }
            else -> Single.error(throwable)
        }
    }

    private fun <T : Any> refreshToken(toBeResumed: Single<WrapperResponse<T>>): Single<WrapperResponse<T>> {
        // Precondition: a session must exist. With none, the !! throws a NullPointerException as
        // soon as refreshToken is called, before any request is made.
        val phone = sessionManager.session!!.phone
        // The session is saved in doOnSuccess, before flatMap subscribes to the original request,
        // so the session manager already holds the new token when the request is replayed.
        return authRepository.requestAuthCode(phone)
            .doOnSuccess { authToken ->
                storeSession(phone, authToken)
            }
            .flatMap {
                toBeResumed
            }
    }

    /**
     * Replaces the whole session, keeping the phone and stamping createdAt from SystemGapTime. The
     * manager updates both its in-memory copy and the persistent store.
     */
    private fun storeSession(phone: Long, token: String) {
        val session = B2CSession(
            phone = phone,
            accessToken = token,
            createdAt = SystemGapTime.getElapsedSinceGap()
        )
        sessionManager.saveSession(session)
    }
}
