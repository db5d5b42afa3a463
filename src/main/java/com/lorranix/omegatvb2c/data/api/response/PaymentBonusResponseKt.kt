/*
 * Maps each parsed bonus to a domain PaymentBonus, keeping order and fields; JvmName sets the
 * class name Java callers see.
 */
@file:JvmName("PaymentBonusResponseKt")

package com.lorranix.omegatvb2c.data.api.response

import com.lorranix.omegatvb2c.domain.model.PaymentBonus

fun ListPaymentBonusResponse.toListBonus(): List<PaymentBonus> {
    return bonuses.map {
        PaymentBonus(
            it.minPrice,
            it.maxPrice,
            it.percent
        )
    }
}
