/*
 * Sends a promocode through the tariff repository, subscribing on the IO scheduler and delivering
 * the result on the main scheduler for UI callers.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository

class SetPromocodeUseCase(
    private val tariffRepository: TariffRepository,
    private val userInfoUseCase: GetUserInfoUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    fun applyPromocode(code: String) = tariffRepository.setPromocode(code)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.mainScheduler)
}
