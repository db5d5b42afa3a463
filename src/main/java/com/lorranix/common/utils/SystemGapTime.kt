/*
 * Process-wide wall-clock offset: elapsed time is currentTimeMillis minus the stored gap, and a
 * gap of 0 counts as unset, leaving the raw clock.
 */
package com.lorranix.common.utils

class SystemGapTime {
    companion object {
        private var gapTime = 0L

        fun setGapTime(time: Long) {
            gapTime = time
        }

        fun getElapsedSinceGap(): Long {
            return System.currentTimeMillis() - gapTime
        }

        fun hasGapTime() = gapTime != 0L

    }
}
