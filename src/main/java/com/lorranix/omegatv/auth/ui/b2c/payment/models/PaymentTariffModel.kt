/*
 * Holds one tariff's payment details; unset ids default to -1 and programs to null.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.models

data class PaymentTariffModel(
    val tariffName : String = "",
    val amount : Float  = 0f,
    val tariffId : Int = -1,
    val paidChannelId : Int = -1,
    val paidMediatekaProgram: String? = null,
    val paidKinozalProgram: String? = null,
)
