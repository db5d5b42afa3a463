/*
 * Payment target: type, URL with POST fields, integer order id, amount defaulting to zero.
 */
package com.lorranix.omegatvb2c.domain.model

data class PaymentMethod(
    val type: PaymentMethodType,
    val url: String,
    val postParameters: HashMap<String,String>,
    val orderId: Int,
    val amountToCharge: Float = 0F
)
