/*
 * Loads tariffs from the tariff repository and shapes them for callers. Regular tariffs are sorted
 * by monthly price, and when a promotion is active its list replaces them. The device limit and
 * the low/high comparison pair are both derived from these lists. The comparison pair is
 * remembered in a private field after each successful load.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatvb2c.data.api.response.TariffInfoResponsePromo
import com.lorranix.omegatvb2c.domain.model.ChannelTariff
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single
import timber.log.Timber

class GetAvailableTariffsUseCase(
    private val tariffRepository: TariffRepository,
    private val rxSchedulerProvider: SchedulerProvider,
    private val appStorage: AppStorage
) {

    /**
     * Orders tariffs by ascending monthly price using the sign of the price difference after
     * toInt. If either tariff is null, the two compare as equal.
     */
    private val priceComparator = object : Comparator<Tariff> {
        override fun compare(o1: Tariff?, o2: Tariff?): Int {
            return if (o1 != null && o2 != null) {
                (o1.pricePerMonth - o2.pricePerMonth).toInt()

            } else {
                0
            }
        }
    }

    /**
     * Every promo tariff gets the response-wide daysPromo value. Flags arriving as 1 become true,
     * and any other value becomes false.
     */
    private fun mapPromoTariffs(response: TariffInfoResponsePromo): List<Tariff> {
        return response.list.map {
            Tariff(
                it.id,
                it.name,
                it.valueMonth,
                it.valueDay,
                it.countChannel,
                it.countChannelHD,
                it.countDeviceMax,
                it.countDeviceReg,
                it.current == 1,
                it.statusBlock == 1,
                it.nextPay,
                it.daysLeft,
                daysPromo = response.daysPromo
            )
        }
    }

    fun getAvailableTariffs(): Single<List<TariffInfo>> =
        tariffRepository.getTariffs()


    /**
     * Flattens the active tariffs into single items and sorts them with priceComparator. The final
     * flatMap only wraps the sorted list in a new Single.
     */
    fun getAllTariffs(): Single<List<Tariff>> =
        tariffRepository.getActiveTariff()
            .toObservable()
            .flatMapIterable { it }
            .toSortedList(priceComparator)
            .flatMap { tariffList -> Single.just(tariffList) }


    /**
     * zip waits for both requests and fails if either of them fails.
     */
    fun getAllTariffsWithPromo(): Single<List<Tariff>> =
        Single.zip(
            tariffRepository.getPromoActionInfo(),
            getAllTariffs()
        ) { promoResponse, tariffs ->
            // promo tariffs replace the regular list only when the promo response carries a list
            val promo = promoResponse.response
            if (promo?.list == null) {
                tariffs
            } else {
                mapPromoTariffs(promo)
            }
        }

    fun getAvailableTariffsByChannelId(channelId: Int): Single<ChannelTariff> =
        tariffRepository.getAvailableTariffsByChannelId(channelId)


    /**
     * Picks the tariff that allows the most devices. An empty list gives null, so the !! makes the
     * Single fail with a NullPointerException.
     */
    fun getMaxDevicesByTariffs(): Single<Int> =
        getAllTariffsWithPromo().map { list ->
            list.maxByOrNull { it.maxCountDevices }
        }.map {
            it!!.maxCountDevices
        }

    /**
     * Holds the most recent pair produced by getCompareTariffInfo; it is null until the first
     * successful load.
     */
    private var compareTariffInfo: Pair<TariffInfo, TariffInfo>? = null

    fun getCompareTariffInfo(): Single<Pair<TariffInfo, TariffInfo>> {
        compareTariffInfo?.let { Single.just(it) }
        return tariffRepository.getTariffs()
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .map {
                // The low tariff is the one with the fewest channels, and the high tariff is the
                // most expensive one. An empty list makes either !! throw, so the Single errors.
                val tariffLow = it.minByOrNull { it.countChannel }!!
                val tariffHight = it.maxByOrNull { it.pricePerMonth }!!
                Pair(tariffLow, tariffHight)
            }
            .doOnSuccess {
                Timber.d("getCompareTariffInfo: $it")
                compareTariffInfo = it
            }
    }
}
