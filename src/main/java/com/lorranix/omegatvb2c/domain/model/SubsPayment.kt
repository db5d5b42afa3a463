/*
 * Holds a payment URL and a QR-code URL, each with its own POST parameters; orderId may be null.
 */
package com.lorranix.omegatvb2c.domain.model

import java.util.HashMap

data class SubsPayment(
    val url: String,
    val postParameters: HashMap<String, String>,
    val urlQrCode: String,
    val postParametersQrCode: HashMap<String, String>,
    val orderId: Int? = null
)
