/*
 * Sends Liqpay data and its signature to the Liqpay service for payment confirmation.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.service.LiqpayService
import com.lorranix.omegatvb2c.domain.repositories.LiqpayRepository

class LiqpayRepositoryImpl(private val liqpayService: LiqpayService, private val schedulerProvider: SchedulerProvider) :
    LiqpayRepository {
    /**
     * Work is subscribed on mainScheduler, but results and errors are delivered to observers on
     * ioScheduler.
     */
    override fun confirmLiqpayPayment(data: String, signature: String) =
        liqpayService.getLiqpayData(data, signature)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
}
