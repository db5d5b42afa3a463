/*
 * Ordered hash sources; the helpers step through them by ordinal, and nextMode stays on AD_ID once
 * reached.
 */
package com.lorranix.omegatv.auth.misc

enum class HashMode {
    UNDEFINED,
    ETH_MAC,
    WIFI_MAC,
    AD_ID
}

fun HashMode.isLastMode(): Boolean = (HashMode.values().last() == this)

fun HashMode.nextMode(): HashMode {
    return if (ordinal + 1 >= HashMode.values().size)
        HashMode.values().last()
    else
        HashMode.values()[ordinal + 1]
}
