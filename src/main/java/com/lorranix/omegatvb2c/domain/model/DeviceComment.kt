/*
 * Wraps a status code and message around a device comment response, which can be reassigned.
 */
package com.lorranix.omegatvb2c.domain.model

data class DeviceComment(
    val code: Int,
    val msg: String,
    var response: DeviceCommentResponse,
)
