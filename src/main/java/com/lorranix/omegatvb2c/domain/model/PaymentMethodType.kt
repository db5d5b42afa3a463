/*
 * Payment choice, card or QR code, used by PaymentMethod and PaymentMethodOmega.
 */
package com.lorranix.omegatvb2c.domain.model

enum class PaymentMethodType {
    CARD,
    QRCODE,
}
