/*
 * Declares one call that sends payment data with its signature and emits a LiqpayQRResponse.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.domain.model.LiqpayQRResponse
import io.reactivex.Single

interface LiqpayRepository {

    fun confirmLiqpayPayment(
        data: String,
        signature: String
    ): Single<LiqpayQRResponse>
}
