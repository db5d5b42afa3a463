/*
 * Extension functions that turn a parsed ChannelsTariffResponse into lists of domain ChannelInfo,
 * attaching each channel's genre by matching genreId against the genres list. toListChannel() and
 * toListChannelMax() use the tariff with the most channel ids; toListChannel(tariffId) uses the
 * given tariff. The variants differ in output order and in how a missing genre is handled.
 */
@file:JvmName("ChannelsTariffResponseKt")

package com.lorranix.omegatvb2c.data.api.response

import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.model.Genre

fun ChannelInfoResponse.toChannelInfo(genreResponse: GenreResponse): ChannelInfo {
    return ChannelInfo(
        id = id,
        name = name,
        names = names,
        logoUrl = logo,
        keycode = keyCode.toString(),
        genre = Genre(
            genreResponse.name,
            genreResponse.id,
            genreResponse.names,
            genreResponse.priority,
            genreResponse.icons.sd
        ),
        type = type,
        aspect = aspectRation,
        timeshift = timeshift,
        adultOnly = adultOnly,
        isActive = active,
        hd = hd,
        storageTime = storageTimeSec
    )
}

fun ChannelsTariffResponse.toListChannel(): List<ChannelInfo> {
    // On a tie the first tariff with the longest id list wins; an empty tariff list gives null and
    // so an empty result.
    val tariffId = tariffsResponse.maxByOrNull { it.listChannelIds.size }?.id
    return if (tariffId != null) {
        val listTariffIds = tariffsResponse.firstOrNull { it.id == tariffId }!!.listChannelIds
        // Output keeps the order of channels, not of the tariff's ids; a channel whose genre is
        // missing makes the !! throw.
        channels.filter { listTariffIds.contains(it.id) }.map { channel ->
            val genre = genres.firstOrNull { it.id == channel.genreId }!!
            channel.toChannelInfo(genre)
        }
    } else {
        emptyList()
    }
}

fun ChannelsTariffResponse.toListChannelMax(): List<ChannelInfo> {
    val tariff = tariffsResponse.maxByOrNull { it.listChannelIds.size }
    return if (tariff != null) {
        val listTariffIds = tariff.listChannelIds
        // Output follows the tariff's id order; ids with no channel and channels with no genre are
        // dropped.
        listTariffIds.mapNotNull { id ->
            channels.firstOrNull { it.id == id }
        }.mapNotNull { channel ->
            val genre = genres.firstOrNull { it.id == channel.genreId }
            genre?.let { channel.toChannelInfo(it) }
        }
    } else {
        emptyList()
    }
}

fun ChannelsTariffResponse.toListChannel(tariffId: Int): List<ChannelInfo> {
    // An unknown tariffId returns an empty list straight away.
    val listTariffIds = tariffsResponse.firstOrNull { it.id == tariffId }?.listChannelIds
        ?: return emptyList()
    return channels.filter { listTariffIds.contains(it.id) }.map { channel ->
        val genre = genres.firstOrNull { it.id == channel.genreId }!!
        channel.toChannelInfo(genre)
    }
}
