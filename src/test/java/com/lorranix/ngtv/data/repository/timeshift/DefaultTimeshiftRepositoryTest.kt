/*
 * Builds DefaultTimeshiftRepository over a session from stubSession and asks for channel 1's
 * archive URL at a moment 2 h 10 min ago. It checks the URL's slot bounds and the offset handed to
 * the callback. It then asks for channel 6, which has no archive, and checks the error's type and
 * message.
 */
package com.lorranix.ngtv.data.repository.timeshift

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient
import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.data.repository.defaultSources
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.domain.catchup.exception.TimeshiftSourceException
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.feature.DefaultSourceManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Catch-up: the archive URL of a past moment comes from the timeshift CDN of the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultTimeshiftRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: DefaultTimeshiftRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sessionManager = stubSession(server, "uniq-ts", "tokents")
        repository = DefaultTimeshiftRepository(
            DefaultTimeshiftClient(OkHttpClient(), sessionManager), ResourceProvider(context),
            DefaultSourceManager(sessionManager), ScreenHelper(context), defaultSources, sessionManager
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pastMomentGivesArchiveUrlOnTheSessionCdn() {
        // Two hours and ten minutes ago, in epoch seconds.
        val at = System.currentTimeMillis() / 1000 - 2 * 3600 - 600
        var answer: TimeshiftResponse? = null
        val url = repository.getSource(1, at) { answer = it }.blockingGet()
        // The channel's slot value from the server's state, times 60, gives the slot length in
        // seconds used below.
        val slot = server.state().channels[1]!!.slot * 60L
        // Integer division rounds at down to the start of its slot: with a 3600 s slot, at = 7250
        // gives start 7200 and end 10800.
        val start = at / slot * slot
        // The archive path carries the slot's start and end in seconds.
        assertEquals("${server.baseUrl()}/hls/archive/1/$start-${start + slot}/index.m3u8", url)
        // Counted back from the record's last segment, which may end up to one segment (4 s) after the record.
        assertTrue(answer!!.offset!! - (start + slot - at) in 0..4)
    }

    @Test
    fun archiveErrorsBecomeTimeshiftSourceException() {
        // Channel 6 has no archive on the server; the moment asked for is ten minutes ago.
        val noArchive = repository.getSource(6, System.currentTimeMillis() / 1000 - 600)
        val error = noArchive.test().await().errors().single()
        assertTrue(error is TimeshiftSourceException)
        assertEquals("The channel has no archive", error!!.message)
    }
}
