/*
 * Turns a payment bonus list response into its list through the toListBonus extension.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.ListPaymentBonusResponse
import com.lorranix.omegatvb2c.data.api.response.toListBonus

object PaymentBonusesMapper {
    operator fun invoke(it: ListPaymentBonusResponse) = it.toListBonus()
}
