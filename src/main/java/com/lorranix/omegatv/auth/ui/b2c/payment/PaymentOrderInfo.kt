/*
 * Order details that Gson maps from snake_case JSON keys through @SerializedName. paymentType is
 * private, so outside code cannot read it, while Gson still fills it by reflection.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import com.google.gson.annotations.SerializedName
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType

data class PaymentOrderInfo(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("payment_type")
    private val paymentType: PaymentMethodType,
    @SerializedName("tariff_id")
    val tariffId: Int
)
