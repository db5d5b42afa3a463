/*
 * Immutable pair of a Float balance and an Int day count.
 */
package com.lorranix.omegatvb2c.domain.model

data class BalanceDays(val balance: Float, val days: Int)
