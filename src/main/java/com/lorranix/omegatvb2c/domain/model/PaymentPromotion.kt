/*
 * Holds one promotion flag, firstPaymentOneHryvnia, which is false unless set.
 */
package com.lorranix.omegatvb2c.domain.model

data class PaymentPromotion(
    val firstPaymentOneHryvnia: Boolean = false
)
