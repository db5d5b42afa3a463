/*
 * Builds programs around the current time in seconds. It checks which of them an Epg reports as
 * current and which records canPlayRecordProgram allows. The candidates are one that ended an hour
 * ago, one from eight days back, and one that starts in an hour.
 */
package com.lorranix.ngtv.data.models.epg

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The EPG names the program on air; a record plays only once started and within the archive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgProgramTest {
    private val nowSec = System.currentTimeMillis() / 1000

    private fun program(id: Int, startAt: Long, stopAt: Long) = Program().apply {
        this.id = id; this.startAt = startAt; this.stopAt = stopAt; isCanHasRecordProgram = true
    }

    @Test
    fun currentProgramAndPlayableRecords() {
        val past = program(1, nowSec - 7200, nowSec - 3600)
        val current = program(2, nowSec - 3600, nowSec + 3600)
        // Starts 8 × 86400 s ago and lasts an hour; it is expected to be refused even though it
        // ended long ago.
        val old = program(3, nowSec - 8 * 86400, nowSec - 8 * 86400 + 3600)

        // current spans now − 3600 to now + 3600, so it, not past, contains the present moment.
        assertEquals(current, Epg(listOf(past, current), 7).currentProgram)
        assertTrue(past.canPlayRecordProgram())
        assertFalse(old.canPlayRecordProgram())
        assertFalse(program(4, nowSec + 3600, nowSec + 7200).canPlayRecordProgram())
    }
}
