/*
 * Declares authentication calls as RxJava Singles, each emitting one result or an error.
 * BaseRepository calls requestAuthCode with the stored phone and saves the emitted string as the
 * new access token.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.CustomerTokenResponse
import com.lorranix.omegatvb2c.data.api.response.ProfileInfo
import io.reactivex.Single

interface AuthRepository {

    fun checkToken(customerToken: String?): Single<CustomerTokenResponse>

    fun loginWithPhone(
        mobilePhone: Long,
        hash: String
    ): Single<String>

    fun loginWithGoogle(
        googleToken: String
    ): Single<String>

    fun logout(): Single<ProfileInfo>

    fun requestAuthCode(mobilePhone: Long): Single<String>

    fun verifyAuthCode(
        authCode: Int,
        tempToken: String
    ): Single<String>
}
