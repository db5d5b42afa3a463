/*
 * Builds a Tariff subclass by copying each listed field from an existing Tariff, then adds
 * description text, extra info and an optional Kinozal block. The two flags are mutable and start
 * as false and true.
 */
package com.lorranix.omegatvb2c.domain.model

open class TariffExtended(
    tariff: Tariff,
    val description: String?,
    val additionalInfo: String?,
    val kinozalBlock: TariffExtended.Kinozal? = null
) : Tariff(
    tariff.id,
    tariff.name,
    tariff.pricePerMonth,
    tariff.pricePerDay,
    tariff.countChannel,
    tariff.countChannelHD,
    tariff.maxCountDevices,
    tariff.currentCountBoundDevices,
    tariff.isCurrent,
    tariff.isBlocked,
    tariff.nextPayTimestamp,
    tariff.daysLeft,
    tariff.daysPromo
) {
    var showBtConnectAlways = false
    var canBeDisabled = true

    class Kinozal(val name: String?, val countVideos: String?, val countVideosName: String?, val showNewBadge: Boolean)
}
