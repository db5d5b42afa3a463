/*
 * Measures elapsed time on the monotonic elapsedRealtime clock, with -1 marking a stopped timer.
 */
package com.lorranix.common.utils

import android.os.SystemClock

class DurationTimer(
    private var tag: String=defaultTag,
    private val logEngOnly: Boolean = true
    ) {


    @Suppress("PrivatePropertyName")
    private val unsetTime = -1L
    private var startTime = unsetTime

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Returns -1 while stopped; calling start() while running restarts from now.
     */
    fun elapsed(): Long {
        return if (isRunning()) SystemClock.elapsedRealtime() - startTime else unsetTime
    }

    fun isRunning(): Boolean {
        return startTime != unsetTime
    }

    /**
     * Reads the value before clearing it, so a second stop() returns -1.
     */
    fun stop(): Long {
        val result = elapsed()
        startTime = unsetTime
        return result
    }

    companion object {
        private const val defaultTag = "DurationTimer"
    }
}
