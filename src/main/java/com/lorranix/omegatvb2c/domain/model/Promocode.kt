/*
 * Wraps a numeric code and message around a PromocodeResponse payload.
 */
package com.lorranix.omegatvb2c.domain.model

data class Promocode(
    val code: Int,
    val msg: String,
    val response: PromocodeResponse
)
