package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import io.reactivex.Single

interface AuthRepository {

    fun checkToken(customerToken: String): Single<WrapperResponse<Any>>

    fun loginWithPhone(
        mobilePhone: Long,
        hash: String
    ): Single<WrapperResponse<Any>>

    fun loginWithGoogle(
        googleToken: String
    ): Single<WrapperResponse<Any>>

    fun logout(): Single<WrapperResponse<Any>>

    /**
     * Emits a plain String, which BaseRepository stores as the session's new access token.
     */
    fun requestAuthCode(mobilePhone: Long): Single<String>

    fun verifyAuthCode(
        authCode: Int,
        tempToken: String
    ): Single<WrapperResponse<Any>>
}
