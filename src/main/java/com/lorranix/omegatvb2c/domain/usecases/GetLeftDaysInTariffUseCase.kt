/*
 * Fetches the user through GetUserInfoUseCase on the IO scheduler and maps it to a
 * DaysLeftInTariff holding remaining days, tariff name, free-tariff flag and promotion payment
 * type.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single

class GetLeftDaysInTariffUseCase(
    private val tariffRepository: TariffRepository,
    private val userInfoUseCase: GetUserInfoUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    data class DaysLeftInTariff(
        val days: Int,
        val tariffName: String,
        val isFreeTariff: Boolean,
        val paymentPromotionType: PaymentPromotionType?
    )

    fun getDaysLeftInTariff(): Single<DaysLeftInTariff> = userInfoUseCase.getUserInfo()
        .subscribeOn(schedulerProvider.ioScheduler)
        .map { user ->
            DaysLeftInTariff(
                user.currentTariff.let {
                    // Promotion days are used only for a promotion user on a zero-price tariff
                    // with over 150 channels; e.g. price 0.0f with 200 channels gives
                    // promotion.daysLeft, while 150 channels falls back to the tariff's own
                    // daysLeft.
                    if (user.hasPromotionTariff() && isQualifyingTariff(it)) {
                        // A null promotion yields 0 days.
                        user.promotion?.daysLeft ?: 0
                    } else {
                        it.daysLeft
                    }
                },
                user.currentTariff.name,
                user.hasFreeTariff(),
                user.getPromotionPaymentType()
            )
        }

    // Free tariff with more than 150 channels
    private fun isQualifyingTariff(tariff: Tariff) =
        tariff.pricePerMonth == 0.0f && tariff.countChannel > 150

    companion object
}
