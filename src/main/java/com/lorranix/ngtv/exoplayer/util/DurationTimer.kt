package com.lorranix.ngtv.exoplayer.util

import android.os.SystemClock

class DurationTimer @JvmOverloads constructor(
    private val tag: String = "DurationTimer",
    private val logEngOnly: Boolean = false
) {

    /**
     * -1 means not running. isRunning and hasStarted both test for it.
     */
    private var startTime: Long = -1

    /**
     * Returns number of milliseconds since the timer was started
     */
    fun getElapsedMs(): Long {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the result. Returns -1
        // when stopped.
        return if (isRunning) SystemClock.elapsedRealtime() - startTime else -1
    }

    val isRunning: Boolean
        get() = startTime != -1L

    fun hasStarted(): Boolean {
        return startTime != -1L
    }

    /**
     * Stops the timer and returns the number of milliseconds since the timer was started
     */
    fun stop(): Long {
        val time = getElapsedMs()
        startTime = -1
        return time
    }

    /**
     * Starts the timer
     */
    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    companion object
}
