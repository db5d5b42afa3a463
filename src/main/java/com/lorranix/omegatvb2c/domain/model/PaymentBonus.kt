/*
 * Bonus percent paired with a price range bounded by minPrice and maxPrice.
 */
package com.lorranix.omegatvb2c.domain.model

data class PaymentBonus(
    val minPrice: Int,
    val maxPrice: Int,
    val percent: Float
)
