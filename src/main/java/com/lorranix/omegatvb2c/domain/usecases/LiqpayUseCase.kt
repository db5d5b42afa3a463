/*
 * Starts a payment confirmation by handing the data and signature from the checkout response's
 * post parameters to the repository and returning its result.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.data.api.response.CheckoutUrlResponseOmega
import com.lorranix.omegatvb2c.domain.repositories.LiqpayRepository

class LiqpayUseCase(
    private val liqpayRepository: LiqpayRepository
) {

    fun startPayment(checkoutUrlResponse: CheckoutUrlResponseOmega) =
        liqpayRepository.confirmLiqpayPayment(
            checkoutUrlResponse.postParameters.data,
            checkoutUrlResponse.postParameters.signature
        )

}
