/*
 * Holds balance and value as text; only onehrn is mutable, starting false.
 */
package com.lorranix.omegatvb2c.domain.model

data class PromocodeResponse(
    val balance: String,
    val value: String,
    var onehrn: Boolean = false
)
