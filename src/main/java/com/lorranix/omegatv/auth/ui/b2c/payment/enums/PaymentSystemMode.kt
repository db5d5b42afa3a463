/*
 * Declares three payment system choices, SELECTOR, PLATON and LIQPAY, with no behavior.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.enums

enum class PaymentSystemMode {
    SELECTOR, PLATON, LIQPAY
}
