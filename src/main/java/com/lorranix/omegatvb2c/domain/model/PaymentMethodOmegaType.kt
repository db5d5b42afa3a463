/*
 * Lists two payment choices, card and QR code, matching PaymentMethodType's constants.
 */
package com.lorranix.omegatvb2c.domain.model

enum class PaymentMethodOmegaType {
    CARD,
    QRCODE,
}
