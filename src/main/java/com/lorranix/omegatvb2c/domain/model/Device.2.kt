package com.lorranix.omegatvb2c.domain.model

/**
 * Returns null for an empty list; on equal activation dates the first such device wins.
 */
fun List<Device>.getOlderDevice() = this.minByOrNull { it.activationDate }

fun List<Device>.setCurrentDevice(uniq: String): List<Device> {
    return map {
        // Mutates each device in place and returns the same instances, clearing current on every
        // non-matching device.
        it.apply {
            current = it.uniq == uniq
        }
    }
}
