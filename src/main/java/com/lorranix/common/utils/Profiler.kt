/*
 * Builds each message with the milliseconds since construction in front, measured on the
 * SystemGapTime clock. If the gap changes in between, the figure shifts by that change.
 */
package com.lorranix.common.utils

class Profiler(private val logTag: String) {

    private val startTime = SystemGapTime.getElapsedSinceGap()

    fun logElapsed(message: String) {
        val elapsed = SystemGapTime.getElapsedSinceGap() - startTime
        log(logTag,"[${elapsed}ms] $message")
    }

    private fun log(tag: String, message: String) {

    }
}
