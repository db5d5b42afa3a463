/*
 * A device record plus list helpers: one finds the lowest activationDate (null on an empty list),
 * the other marks the current device.
 */
package com.lorranix.omegatvb2c.domain.model

data class Device(
    val uniq: String,
    val activationDate: Long,
    val model: String,
    val url: String? = null,
    val userAgent: String? = null,
    val lastActivation: Long,
    val lastIp: String,
    var comment: String? = null,
    var isCurrent: Boolean = false,
)

fun List<Device>.getOlderDevice() = this.minByOrNull { it.activationDate }

fun List<Device>.setCurrentDevice(uniq: String): List<Device> {
    return map {
        // apply changes the same objects, so the caller's original list sees the new isCurrent
        // values too.
        it.apply {
            isCurrent = it.uniq == uniq
        }
    }
}
