/*
 * Extension functions that map API responses into Tariff and TariffInfo objects and pick localized
 * text by comparing a tariff's id with the TariffUtils constants. JvmName exposes them to Java as
 * static methods of TariffKt.
 */
@file:JvmName("TariffKt")

package com.lorranix.omegatvb2c.domain.model

import android.content.Context
import com.lorranix.omegatvb2c.R
import com.lorranix.omegatvb2c.data.api.response.PriceResponse
import com.lorranix.omegatvb2c.data.api.response.TariffInfoResponse

/**
 * Only the premium and maximum ids have extra text; every other id gives null.
 */
fun Tariff.additionalInfo(context: Context): String? = when (id) {
    TariffUtils.PREMIUM_ID -> context.getString(R.string.tariff_additional_info_premium)
    TariffUtils.MAXIMUM_ID -> context.getString(R.string.tariff_additional_info_maximum)
    else -> null
}

/**
 * Each branch puts countChannel into its string resource, and any unmatched id uses the default
 * text.
 */
fun Tariff.tariffDesc(context: Context): String = when (id) {
    TariffUtils.BASE_ID -> context.getString(R.string.tariff_desc_base, countChannel)
    TariffUtils.PREMIUM_ID -> context.getString(R.string.tariff_desc_premium, countChannel)
    else -> context.getString(R.string.tariff_desc_default, countChannel)
}

fun Tariff.isMaximum(): Boolean = id == TariffUtils.MAXIMUM_ID

/**
 * Any nonzero current or statusBlock counts as true. nextPay is multiplied by 1000, so 1700000000
 * becomes 1700000000000.
 */
fun TariffInfoResponse.toTariff() = Tariff(
    id,
    name,
    valueMonth,
    valueDay,
    countChannel,
    countChannelHD,
    countDeviceMax,
    countDeviceReg,
    current != 0,
    statusBlock != 0,
    nextPay * 1000,
    daysLeft,
    kinozal = kinozal
)

fun PriceResponse.toTariffInfo() = TariffInfo(
    id,
    name,
    valueMonth,
    valueDay,
    countChannel,
    countChannelHD,
    countDeviceMax
)

/**
 * Keeps the list's order and size.
 */
fun List<PriceResponse>.toTariffInfo() = map(PriceResponse::toTariffInfo)
