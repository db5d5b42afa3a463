/*
 * Same shape as PaymentMethod, except the order id is a String.
 */
package com.lorranix.omegatvb2c.domain.model

data class PaymentMethodOmega(
    val type: PaymentMethodType,
    val url: String,
    val postParameters: HashMap<String,String>,
    val orderId: String,
    val amountToCharge: Float = 0F
)
