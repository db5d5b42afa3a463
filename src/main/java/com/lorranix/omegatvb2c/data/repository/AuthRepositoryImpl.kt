/*
 * Wraps the B2C auth service calls as Singles for phone, hash and Google sign-in, code activation,
 * token checks and profile info. Every call except acceptSplash subscribes on the provider's
 * mainScheduler. The checkin, activation, Google and hash calls pass through toResponseData before
 * a lambda picks one field of the response. Phone sign-in is two steps chained here: the checkin
 * result in requestAuthCode feeds straight into verifyAuthCode, so the caller of requestAuthCode
 * receives the final token.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.response.AuthCheckinResponse
import com.lorranix.omegatvb2c.data.api.response.AuthCodeResponse
import com.lorranix.omegatvb2c.data.api.response.AuthInResponse
import com.lorranix.omegatvb2c.data.api.response.CustomerTokenResponse
import com.lorranix.omegatvb2c.data.api.response.ProfileInfo
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService
import com.lorranix.omegatvb2c.data.toResponseData
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import io.reactivex.Single
import okhttp3.ResponseBody
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl(
    private val authB2CService: AuthB2CService,
    private val rxSchedulerProvider: SchedulerProvider
) : AuthRepository {

    override fun requestAuthCode(mobilePhone: Long): Single<String> {
        // The checkin response already carries the code and temp id needed for activation
        val mapCheckinResponse = { response: AuthCheckinResponse -> verifyAuthCode(response.code.toInt(), response.tempId) }

        // If response.code is not numeric, toInt throws inside the flatMap lambda, and the Single
        // fails with that NumberFormatException instead of calling activate.
        return authB2CService.checkin(mobilePhone)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .toResponseData()
            .flatMap(mapCheckinResponse)
    }

    override fun verifyAuthCode(authCode: Int, tempToken: String): Single<String> {
        val mapAuthCodeResponse = { response: AuthCodeResponse -> response.token }

        return authB2CService.activate(authCode, tempToken)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .toResponseData()
            .map(mapAuthCodeResponse)
    }

    fun acceptSplash(): Single<ResponseBody> {
        return authB2CService.splashAccept()
    }

    override fun loginWithGoogle(googleToken: String): Single<String> {
        val mapAuthCodeResponse = { response: AuthCodeResponse -> response.token }

        return authB2CService.googleAuth(googleToken)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .toResponseData()
            .map(mapAuthCodeResponse)
    }

    /**
     * Returns the temporary id from the hash sign-in, not a token. return@with exits the with
     * block, and that block's value becomes the result of this expression-bodied function.
     */
    override fun loginWithPhone(mobilePhone: Long, hash: String) = with(authB2CService) {
        val mapHashResponse = { response: AuthInResponse -> response.tempId }

        return@with signInHash(mobilePhone, hash)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .toResponseData()
            .map(mapHashResponse)
    }

    override fun logout(): Single<ProfileInfo> {
        return authB2CService.profileInfo()
            .subscribeOn(rxSchedulerProvider.mainScheduler)
    }

    override fun checkToken(token: String?): Single<CustomerTokenResponse> {
        return authB2CService.checkToken(token)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
    }
}
