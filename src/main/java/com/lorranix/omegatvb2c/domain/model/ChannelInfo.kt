/*
 * Holds one channel's data: a names map, logo, genre, timeshift, storage time and several Int
 * fields; only hd may be null.
 */
package com.lorranix.omegatvb2c.domain.model

data class ChannelInfo(
    val id: Int,
    val name: String,
    val names: HashMap<String, String>,
    val logoUrl: String,
    val keycode: String,
    val type: String,
    val aspect: String,
    val timeshift: Int,
    val adultOnly: Int,
    val isActive: Int,
    val genre: Genre,
    val hd: Int?,
    val storageTime: Long,
)
