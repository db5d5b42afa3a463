/*
 * Pairs an activation code string with an integer customer ID.
 */
package com.lorranix.omegatvb2c.domain.model

data class DeviceActivationCode(
    val code: String,
    val customerId: Int,
)
