/*
 * Forwards a payment code to the tariff repository for checking; the scheduler provider is held
 * but never applied.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository

class CheckPaymentUseCase(
    private val tariffRepository: TariffRepository,
    private val schedulerProvider: SchedulerProvider
) {
    fun checkPayment(code: String) = tariffRepository.checkPayment(code)
}
