/*
 * Serializable set of playlist and EPG endpoints; both CDN entries may be null.
 */
package com.lorranix.omegatv.auth.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DataSource(
  val playlistToken: String,
  val playlistUrl: String,
  val epgUrl: String,
  val customCdn: String?,
  val timeshiftCdn: String?
)
