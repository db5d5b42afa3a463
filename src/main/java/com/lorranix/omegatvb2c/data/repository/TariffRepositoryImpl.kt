/*
 * Turns tariff, channel, payment and promo requests on ApiB2CService into Singles of domain models
 * for TariffRepository. Four tariff calls go through the inherited authenticateSingle. Those four,
 * plus the channel and promo calls, are subscribed on schedulerProvider.mainScheduler and then
 * mapped. checkPayment and setPromocode return the service Single unchanged. getCurrentTariff also
 * stores the raw tariff response in a field.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.response.PromoActionResponse
import com.lorranix.omegatvb2c.data.api.response.TariffInfoResponse
import com.lorranix.omegatvb2c.data.api.response.toListChannel
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.model.ChannelTariff
import com.lorranix.omegatvb2c.domain.model.Payment
import com.lorranix.omegatvb2c.domain.model.Promocode
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.model.toTariff
import com.lorranix.omegatvb2c.domain.model.toTariffInfo
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.BaseRepository
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Single

class TariffRepositoryImpl(
    b2CSessionManager: B2CSessionManager,
    authRepository: AuthRepository,
    private val apiService: ApiB2CService,
    private val sharedPrefApi: SharedPrefApi,
    private val schedulerProvider: SchedulerProvider
) : BaseRepository(b2CSessionManager, authRepository), TariffRepository {

    /**
     * Set only as a side effect of a successful getCurrentTariff, and stays null until that
     * happens.
     */
    private var currentTariffResponse: TariffInfoResponse? = null

    /**
     * The response list is converted as a whole by a single toTariffInfo call on the list.
     */
    override fun getTariffs(): Single<List<TariffInfo>> =
        authenticateSingle(apiService.getTariffPrice())
            .subscribeOn(schedulerProvider.mainScheduler)
            .map { it.list.toTariffInfo() }

    /**
     * Emits the response's tariffDiff, typed Int? so it may be null.
     */
    override fun selectTariff(tariff: Tariff): Single<Int?> =
        authenticateSingle(apiService.changeTariff(tariff.id))
            .subscribeOn(schedulerProvider.mainScheduler)
            .map { it.tariffDiff }

    /**
     * Returned as the service gives it, with no authenticateSingle wrapper and no subscribeOn.
     */
    override fun checkPayment(orderId: String): Single<Payment> = apiService.checkPayment(orderId)

    override fun getCurrentTariff(): Single<Tariff> {
        // The field is set in doOnSuccess before map runs, so it is filled even if the toTariff
        // conversion afterwards throws.
        return authenticateSingle(apiService.getTariffInfoByUser())
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess { currentTariffResponse = it.tariffResponse }
            .map { it.tariffResponse.toTariff() }
    }

    override fun getActiveTariff(): Single<List<Tariff>> {
        // Each list entry is converted on its own, so an empty response list yields an empty
        // result.
        return authenticateSingle(apiService.getListTariffs())
            .subscribeOn(schedulerProvider.mainScheduler)
            .map { infoResponse -> infoResponse.list.map { it.toTariff() } }

    }

    override fun getAvailableTariffsByChannelId(channelId: Int): Single<ChannelTariff> =
        apiService.getAvailableTariffsByChannelId(channelId)
            .subscribeOn(schedulerProvider.mainScheduler)

    /**
     * Only companyId goes into the request. tariffId is just passed to toListChannel on the
     * fetched response.
     */
    override fun getChannelsByTariff(companyId: Int, tariffId: Int): Single<List<ChannelInfo>> =
        apiService.getFullListChannelsByTariffs(companyId)
            .subscribeOn(schedulerProvider.mainScheduler)
            .map { it.toListChannel(tariffId) }

    override fun getPromoActionInfo(): Single<PromoActionResponse> {
        // The Single built by subscribeOn is passed to promoActionOrError, and whatever that
        // returns is what callers receive.
        return apiService.getPromoActionInfo().subscribeOn(schedulerProvider.mainScheduler).promoActionOrError()

    }

    override fun setPromocode(code: String): Single<Promocode> = apiService.setPromocode(code)

    companion object

}
