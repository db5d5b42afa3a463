/*
 * Lists the monitoring modes with their switch interval in milliseconds. next steps through them
 * in declaration order and wraps from MINUTE back to DISABLED.
 */
package com.lorranix.ngtv.misc.monitoring

enum class MonitoringModeState(val delayMillis: Int) {
    DISABLED(0),
    FIVE_SECONDS(5000),
    TEN_SECONDS(10000),
    HALF_MINUTE(30000),
    MINUTE(60000);

    //-------------------------------------------------------------------------------------------------
    fun next(): MonitoringModeState {
        return if (ordinal < values().size - 1) values()[ordinal + 1] else DISABLED
    }
}
