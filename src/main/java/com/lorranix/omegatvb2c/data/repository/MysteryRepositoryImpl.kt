/*
 * Exchanges an auth code and temporary token for a token. The service's activate call is
 * subscribed on the provider's main scheduler, passed through toResponseData, and reduced to the
 * token field of the resulting AuthCodeResponse.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.toResponseData
import com.lorranix.omegatvb2c.data.api.response.AuthCodeResponse
import com.lorranix.omegatvb2c.data.api.service.MysteryService
import com.lorranix.omegatvb2c.domain.repositories.MysteryRepository
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class MysteryRepositoryImpl(
    private val mysteryService: MysteryService,
    private val rxSchedulerProvider: SchedulerProvider
) :
    MysteryRepository {

    override fun getToken(authCode: Int, tempToken: String): Single<String> =
        mysteryService
            .activate(authCode, tempToken)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .toResponseData()
            .map(AuthCodeResponse::token)

}
