package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.domain.model.Tariff
import io.reactivex.Single

interface TariffRepository {

    /**
     * Every call returns an untyped WrapperResponse<Any>; callers must interpret the payload
     * themselves.
     */
    fun getTariffs(): Single<WrapperResponse<Any>>

    fun selectTariff(
        tariff: Tariff
    ): Single<WrapperResponse<Any>>

    fun checkPayment(
        orderId: String
    ): Single<WrapperResponse<Any>>

    fun getCurrentTariff(): Single<WrapperResponse<Any>>

    fun getActiveTariff(): Single<WrapperResponse<Any>>

    fun getAvailableTariffsByChannelId(channelId: Int): Single<WrapperResponse<Any>>

    fun getPromoActionInfo(): Single<WrapperResponse<Any>>

    fun setPromocode(code: String): Single<WrapperResponse<Any>>

}
