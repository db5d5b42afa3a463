/*
 * Closed set of promotion variants exposing priceTariff; the one-UAH variant sets it to
 * nextMonthPrice.
 */
package com.lorranix.omegatvb2c.domain.model

sealed class PaymentPromotionType (val priceTariff: Float) {
    data class FirstMonthOneUAHPromotion(val enabled: Boolean, val nextMonthPrice: Float) : PaymentPromotionType(nextMonthPrice)
    class DummyPaymentPromotion(priceTariff: Float) : PaymentPromotionType(priceTariff)
}
