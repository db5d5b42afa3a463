/*
 * Builds an EpgRepository from a default source manager over the session from stubSession and an
 * HTTP EPG client. Its custom provider throws if called, so every result must come through the
 * default source. The tests check the mode and channel order of the all-channels EPG. They also
 * check the first and last program times of one channel's day range, and the errors when the
 * device is unknown or there is no session.
 */
package com.lorranix.ngtv.data.repository.epg

import com.lorranix.core.SessionManager
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.network.DefaultEpgClient
import com.lorranix.ngtv.data.repository.defaultSources
import com.lorranix.ngtv.data.repository.stubSession
import com.lorranix.ngtv.domain.epg.EpgMode
import com.lorranix.ngtv.domain.epg.exception.EmptySourceEpgException
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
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
import java.time.LocalDate
import java.time.ZoneId

/** The EPG of all channels (mode from the EPG_MODE header) and a channel's day range from its archive depth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpgRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var sessionManager: SessionManager
    private lateinit var repository: EpgRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        sessionManager = stubSession(server, "uniq-epg", "tokenepg")
        val sourceManager = DefaultSourceManager(sessionManager)
        // Any call to the custom source throws, which would turn up as an error in the results
        // below.
        val custom = EpgContract.CustomEpgProvider { throw UnsupportedOperationException() }
        repository = EpgRepository(sourceManager, DefaultEpgRepository(DefaultEpgClient(OkHttpClient()), sourceManager, defaultSources), custom)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun allChannelsEpgAndChannelDayRange() {
        val all = repository.epg.blockingGet()
        assertEquals(EpgMode.EXTENDED, all.epgMode) // the stand-in serves every program's detail: the channel menu opens it
        assertEquals(listOf(1, 2, 5, 6, 100006, 4706, 4709, 244, 206, 307), all.epgList!!.map { it.channelId }) // the playlist's ids, 100006 Free Movies' second transcoder copy

        // Midnight of today in the system zone, in epoch seconds, the anchor of the day range.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        // Three days of storage and one day forward, so the range should run from midnight − 3 ×
        // 86400 to midnight + 2 × 86400, the end of tomorrow.
        val channel = ChannelItem().apply { id = 2; storageTimeSec = 3 * 86400L; forwardTimeSec = 86400L }
        val programs = repository.getEpgFor(channel).blockingGet().programList
        assertEquals(today - 3 * 86400, programs.first().startAt)
        assertEquals(today + 2 * 86400, programs.last().stopAt)
    }

    @Test
    fun refusedOrMissingSourceErrors() {
        // With no device registered, the server refuses the token, which the repository reports as
        // HttpForbiddenException.
        server.state().devices.clear()
        // test().await() collects the error without throwing, and single() also checks that there
        // is exactly one.
        assertTrue(repository.epg.test().await().errors().single() is HttpForbiddenException)
        // With no session there is no source at all, which gives a different error.
        sessionManager.session = null
        assertTrue(repository.epg.test().await().errors().single() is EmptySourceEpgException)
    }
}
