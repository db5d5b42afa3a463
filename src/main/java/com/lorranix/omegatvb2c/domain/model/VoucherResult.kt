/*
 * Immutable pair of float amounts, balance and value, with data-class equality.
 */
package com.lorranix.omegatvb2c.domain.model

data class VoucherResult(
    val balance: Float,
    val value: Float
)
