/*
 * Asks the tariff repository to select a tariff, running the request on the IO scheduler, and
 * wraps the returned change type in a result.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single

class ChangeTariffUseCase(
    private val tariffRepository: TariffRepository,
    private val rxSchedulerProvider: SchedulerProvider
) {
    data class Result(
        val changeType: Int,
    )

    fun changeTariff(tariff: Tariff): Single<Result> {
        /**
         * A null change type from the repository becomes 0, so callers always receive a non-null
         * Int.
         */
        return tariffRepository.selectTariff(tariff)
            .subscribeOn(rxSchedulerProvider.ioScheduler)
            .map { Result(it ?: 0) }
    }
}
