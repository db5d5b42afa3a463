/*
 * Pairs a device's uniq value with a comment string.
 */
package com.lorranix.omegatvb2c.domain.model

data class DeviceCommentResponse(
    val uniq: String,
    val comment: String,
)
