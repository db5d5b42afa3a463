/*
 * Records an order's sum, day and boolean status.
 */
package com.lorranix.omegatvb2c.domain.model

data class Subscription (
    val orderId: Int,
    val sum: Float,
    val day: Int,
    val status: Boolean
)
