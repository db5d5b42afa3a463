/*
 * Plain pricing record; the two channel counts default to 0 when they are not given.
 */
package com.lorranix.omegatvb2c.domain.model

data class TariffInfo (
    val id : Int,
    val name : String,
    val pricePerMonth : Float,
    val pricePerDay : Float,
    val countChannel : Int = 0,
    val countChannelHD : Int = 0,
    val maxCountDevices : Int
)
