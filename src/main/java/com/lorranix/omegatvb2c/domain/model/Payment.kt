/*
 * Pairs a numeric code and message with the payment response payload.
 */
package com.lorranix.omegatvb2c.domain.model

data class Payment(
    val code: Int,
    val msg: String,
    val response: PaymentResponse
)
