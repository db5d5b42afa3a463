/*
 * Declares three payment modes, TARIFF, SUBSCRIBE and ACTION, with no behavior.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.enums

enum class PaymentMode {
    TARIFF, SUBSCRIBE, ACTION
}
