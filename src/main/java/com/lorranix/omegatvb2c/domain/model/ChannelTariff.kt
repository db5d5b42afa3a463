/*
 * Wraps a status code and message around a tariff response payload.
 */
package com.lorranix.omegatvb2c.domain.model

data class ChannelTariff(
    val code: Int,
    val msg: String,
    val response: ChannelTariffResponse,
)
